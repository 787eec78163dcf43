/*
 * Writes an ocean's objects into one serialization stream, one writeObject call per object, and
 * reads them back into a given ocean. No null marker is written, so loading reads until
 * EOFException. Each object loaded passes through addOceanObject, which sets its borders and
 * checks its position; objects that fail are skipped silently. Objects already in the ocean stay.
 */
package beldaNex.serie04.oceanlife;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * pp-Java Serie 04 (oceanLife): OceanFileOps.java
 */
public class OceanFileOps {

    public static void saveOceanObjectFile(String filename, Ocean ocean) throws IOException {
        FileOutputStream fos = new FileOutputStream(filename);
        ObjectOutputStream out = new ObjectOutputStream(fos);

        for ( OceanObject oceanObject : ocean.getOceanObjects() ) {
            out.writeObject(oceanObject);
        }
        out.close();
    }

    public static OceanInterface loadOceanObjectFile(String filename, Ocean ocean) throws IOException, ClassNotFoundException {
        FileInputStream fileIn = null;
        ObjectInputStream in = null;

        try {
            fileIn = new FileInputStream(filename);
            in = new ObjectInputStream(fileIn);
            OceanObject object = null;
            while ((object = (OceanObject) in.readObject()) != null) {
                try {
                    ocean.addOceanObject(object);
                } catch (OceanException e) {
                    /* objects with an invalid position are skipped */
                }
            }
        } catch (EOFException e ) {  /* end of the stored objects */
            System.out.println("EOF");
        } catch (FileNotFoundException e ) {
            // A missing file is only printed, and the ocean comes back unchanged.
            e.printStackTrace();
        } finally {
            // The streams are closed whether reading ends at EOF or by an exception that is passed
            // on to the caller.
            try {
                if (in !=null) { in.close(); }
                if (fileIn !=null) { fileIn.close(); }
            } catch (IOException e ) {
                e.printStackTrace();
            }
        }
        return ocean;
    }
}
