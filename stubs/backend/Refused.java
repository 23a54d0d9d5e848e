// Part of the back-end stand-in: a refusal, answered with code 1 and its message.
package backend;

public class Refused extends Exception {
    public Refused(String message) {
        super(message);
    }
}
