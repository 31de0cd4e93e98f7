package lib;

/** The MIDP form, under the program's own name. */
public class Form extends javax.microedition.lcdui.Form {

    public Form(String title) {
        super(title);
    }
}
