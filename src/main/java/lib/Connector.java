package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

/** Hands on to the MIDP connector. */
public final class Connector {

    public static Connection open(String url) throws IOException {
        return javax.microedition.io.Connector.open(url);
    }
}
