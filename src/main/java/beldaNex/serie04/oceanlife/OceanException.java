/*
 * Checked exception for invalid ocean values and positions. Both constructors log a WARNING to the
 * package logger, so every instance leaves a log entry, even when caught.
 */
package beldaNex.serie04.oceanlife;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * pp-Java Serie 04 (oceanLife): OceanException.java
 */
public class OceanException extends Exception {

    private static final long serialVersionUID = 1L;
    private static Logger logger = Logger.getLogger ("beldaNex.serie04.oceanlife");

    public OceanException () {
            logger.log(Level.WARNING, "OceanException()");
    }

    public OceanException (String string) {
        super (string);
        logger.log(Level.WARNING, "OceanException(): " + string);
    }
}
