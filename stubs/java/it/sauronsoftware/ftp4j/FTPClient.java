// Stand-in for ftp4j (it.sauronsoftware.ftp4j, not served): it has no FTP transport, so connect()
// fails and nothing is uploaded.
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.IOException;

public class FTPClient {

    public String[] connect(String host) throws IOException {
        throw new IOException("FTP is not available: " + host);
    }

    public void login(String username, String password) throws IOException {
        throw new IOException("not connected");
    }

    public void changeDirectory(String path) throws IOException {
        throw new IOException("not connected");
    }

    public FTPFile[] list() throws IOException {
        throw new IOException("not connected");
    }

    public void createDirectory(String name) throws IOException {
        throw new IOException("not connected");
    }

    public void upload(File file, FTPDataTransferListener listener) throws IOException {
        throw new IOException("not connected");
    }
}
