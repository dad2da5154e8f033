package app.sellaVel.softwarePale;

/**
 * class to represent a pair of strings.
 */
public class StringPair{

    public StringPair(String first, String second){
        this.first = first;
        this.second = second;
    }

    public String first;

    public String second;
}
