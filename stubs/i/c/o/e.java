// Stands in for the download library's request builder: where to fetch from and where to save.
package i.c.o;

public class e {

    final String url;
    final String dirPath;
    final String fileName;

    public e(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
