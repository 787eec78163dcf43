package beldaNex.serie02.datatypes;

/**
 * pp-Java Serie 02 (datatypes): Sum.java
 */
public class Sum {

    public static void main(String[] args) {
        double sum=0;
        int i = 1;
        // Each of the first three loops adds 1, 4, ..., 97: 33 terms totalling 1617.
        for (;(i<100); i+=3) {
            sum+=i;
            System.out.println(i + " " + sum);
        }
        i = 1; sum = 0;
        while (i<100) {
            sum+=i;
            System.out.println(i + " " + sum);
            i+=3;
        }
        i = 1; sum = 0;
        // The do-while runs its body before the test, so it would add a start value even at or
        // above 100.
        do {
            sum+=i;
            System.out.println(i + " " + sum);
            i+=3;
        } while (i<100);
        i = 1; sum = 0;
        // (short)i wraps around and always stays below 100000, so this loop never ends
        for (i=1; (short)i<100000; i+=3) {
            sum+=i;
            System.out.println(i + " " + sum);
        }
     }
}
