/*
 * Adds the numbers 1 to 10 twice, then prints the second run's terms counting down and their
 * total, 55.
 */
package beldaNex.serie01.introduction;

/**
 * pp-Java Serie 01 (introduction): Sum.java
 */

public class Sum {

    public static void main(String[] args) {
        int n = 10;
        int summe = 0;

        for (int i = 1; i <= n; i++) {
            summe = summe + i;
        }

        // Without this reset the second loop would add onto the first total and print 110.
        summe = 0;
        for (int i = n; i >= 1; i--) {
            System.out.print(i + " ");
            summe = summe + i;
        }

        System.out.print("Die Summe der ersten " + n + " Zahlen ist ");
        System.out.println(summe);
    }
}
