package lib;

import javax.microedition.rms.RecordStoreException;

/** Opens MIDP record stores; each copy of the program calls it under its own name. */
public final class RecordStore {

    public static javax.microedition.rms.RecordStore apenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return javax.microedition.rms.RecordStore.openRecordStore(name, create);
    }

    public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return apenRecordStore(name, create);
    }

    public static javax.microedition.rms.RecordStore cpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return apenRecordStore(name, create);
    }
}
