/*
 * Turns a whole number from 0 to 9999 into its German number word. setInput checks and stores the
 * value. toString copies it into counter and takes off thousands, then hundreds, then the last two
 * digits, each step subtracting what it has written, so the order of the steps matters. main runs
 * a fixed test list for each "-t" argument and then always converts one line read from standard
 * input.
 */
package beldaNex.serie02.datatypes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * pp-Java Serie 02 (datatypes): Count.java
 */
public class Count {

    int in; 
    /**
     * Working copy that toString and convertRange reduce step by step; toString overwrites it on
     * each call.
     */
    int counter;
    /**
     * Indexed directly by a number from 0 to 12.
     */
    String[] i2sDozen = {"null", "eins", "zwei", "drei", "vier", "f\u00fcnf", "sechs", "sieben", "acht", "neun", "zehn", "elf", "zw\u00f6lf"};
    /**
     * Tens words with their own spelling, keyed by the tens digit; toString looks them up only for
     * 1, 2, 3, 6 and 7.
     */
    static Map<Integer, String> i2sSpecials;
    static {
        i2sSpecials = new HashMap<Integer, String>();
        i2sSpecials.put(1, "zehn"); i2sSpecials.put(2, "zwanzig"); i2sSpecials.put(3, "drei\u00dfig"); i2sSpecials.put(7, "siebzig"); i2sSpecials.put(6, "sechzig");
    }

    /**
     * Reads one line from standard input; a non-numeric line or an IO failure prints an error and
     * yields 0.
     */
    private int readLineInt() {
        String line = null;
        int val = 0;
        try {
            BufferedReader reader = new BufferedReader( new InputStreamReader(System.in));
            line = reader.readLine();
            val = Integer.parseInt(line);
        } catch (NumberFormatException ex) {
            System.err.println("Not a valid number: " + line);
            val = 0;
        } catch (IOException e) {
            System.err.println("Unexpected IO ERROR: " + e);
            val = 0;
        }
        return val;
    }
    private void readLine() throws Exception {
        setInput(readLineInt());
    }
    /**
     * Accepts 0 to 9999 inclusive; any other value throws and leaves the stored value unchanged.
     */
    public void setInput(int input) throws Exception {
        if (input >= 0 && input <= 9999) {
            in = input;
        } else { throw new Exception("Value out of range"); }
    }
    public int getInput() {
        return this.in;
    }
    /**
     * Writes how many times range fits into counter, with "ein" for one, followed by the suffix,
     * and subtracts that amount. Example: counter 1010 and range 1000 give "eintausend" and leave
     * 10.
     */
    private String convertRange (int range, String suffix) {
        String result = "";
        if (counter >= range ) {
            int multiple = counter / range;
            if (multiple > 0) {
                result += (multiple == 1 ? "ein" : i2sDozen[multiple]) + suffix;
            }
            counter-=multiple*range;
        }
        return result;
    }
    public String toString() {
        String result = "";
        counter = this.getInput();
        if (counter == 0) { result += i2sDozen[counter]; }

        result += convertRange(1000, "tausend");
        result += convertRange(100, "hundert");

        // The general tens rule below would turn 16 and 17 into "sechs"+"zehn" and
        // "sieben"+"zehn".
        if (counter == 17) { result += "siebzehn"; counter-=17; }
        if (counter == 16) { result += "sechzehn"; counter-=16; }
        // The units come first, joined by "und" from twenty on. Example: 21 gives "ein", "und",
        // "zwanzig". For 13 to 19 inDIV is 1, so "zehn" follows with no "und". What is left from 1
        // to 12 is a single word, and 0 adds nothing, so 100 stays "einhundert".
        if (counter > 12) {
            int inDIV = counter / 10;
            int inMOD = counter%10;
            if (inMOD != 0) {
                result += inMOD == 1 ? "ein" : i2sDozen[inMOD];
                if (inDIV > 1) { result += "und"; }
            }
            if (inDIV == 1 || inDIV == 2 || inDIV == 3 || inDIV == 6 || inDIV == 7) {
                result += i2sSpecials.get(inDIV);
            } else {
                result += i2sDozen[inDIV]+"zig";
            }
            counter-=inDIV*10;
        } else if (counter > 0) { result += i2sDozen[counter]; }
        return result;
    }

    /**
     * Test-Routine. Call with argument "-t" to print result to screen
     */
    public static void main(String[] args) {

        Count countDump = new Count();
        for (String s : args) {
            // Every "-t" argument runs the list again; the read from standard input below happens
            // either way.
            if (s.equals("-t")) {
                int[] testValues = {
                    0,     1,    2,    12,   13,
                    21,    70,   71,   100,  101,  200,  1000, 1010, 9999};
                for (int value : testValues) {
                    try {
                    countDump.setInput(value);
                    System.out.println(countDump.toString());
                    } catch (Exception e) {
                        System.out.println(e.toString());
                    }
                }
            }
        }
        /* read from stdin */
        try {
                countDump.readLine();
                System.out.println(countDump.toString());
            } catch (Exception e) {
                System.out.println(e.toString());
            }
    }
}
