/*
 * Stand-in for the Java 8 system class loader, which is a URLClassLoader: LoaderUtils adds jar
 * files to it through URLClassLoader.addURL. On Java 9 and later start the JVM with
 * -Djava.system.class.loader=UrlSystemClassLoader --add-opens java.base/java.net=ALL-UNNAMED
 * so that this loader, not the application class loader, defines the classes of the class path.
 */

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Builds a URLClassLoader over the java.class.path entries and delegates to the parent of the
 * loader it is given, bypassing that loader itself.
 */
public class UrlSystemClassLoader extends URLClassLoader {

    public UrlSystemClassLoader(ClassLoader parent) {
        super(getClassPathUrls(), parent.getParent());
    }

    private static URL[] getClassPathUrls() {
        String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        try {
            for (int i = 0; i < entries.length; i++) {
                urls[i] = new File(entries[i]).toURI().toURL();
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        return urls;
    }
}
