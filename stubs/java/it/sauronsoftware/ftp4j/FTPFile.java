// Stand-in for ftp4j (it.sauronsoftware.ftp4j, not served): an entry of a remote listing.
package it.sauronsoftware.ftp4j;

public class FTPFile {
    public static final int TYPE_DIRECTORY = 1;

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
