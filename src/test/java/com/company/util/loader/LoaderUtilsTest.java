package com.company.util.loader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.company.util.worker.ShutdownableWorker;
import com.company.util.worker.common.BaseShutdownableWorker;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LoaderUtilsTest {

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static String jarPath;

    @BeforeClass
    public static void buildJar() throws Exception {
        File source = new File(FOLDER.newFolder("jarred"), "Task.java");
        Files.write(source.toPath(), ("package jarred; public class Task implements Runnable {"
                + " public void run() { System.setProperty(\"jarred.task\", \"ran\"); } }").getBytes("UTF-8"));
        String javac = new File(System.getProperty("java.home"), "bin/javac").getPath();
        Process process = new ProcessBuilder(javac, "-d", FOLDER.getRoot().getPath(), source.getPath()).inheritIO().start();
        assertEquals(0, process.waitFor());

        File jar = FOLDER.newFile("task.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
            out.putNextEntry(new JarEntry("jarred/Task.class"));
            out.write(Files.readAllBytes(new File(FOLDER.getRoot(), "jarred/Task.class").toPath()));
        }
        jarPath = jar.getPath();
    }

    @Test
    public void newObjectFromAJarWorks() {
        Runnable task = LoaderUtils.newObject("jarred.Task", jarPath, Runnable.class);
        task.run();
        assertEquals("ran", System.getProperty("jarred.task"));
    }

    @Test
    public void aClassImplementingNoneOfTheInterfacesFails() {
        try {
            LoaderUtils.loadClass("jarred.Task", jarPath, Callable.class, Comparable.class);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Object 'jarred.Task' does not implement any interfaces from"
                    + " 'java.util.concurrent.Callable', 'java.lang.Comparable'", e.getMessage());
        }
    }

    @Test
    public void loadsAClassAndMakesAnObjectByNameWithNoJar() {
        String name = "com.company.util.worker.common.BaseShutdownableWorker";
        assertEquals(BaseShutdownableWorker.class, LoaderUtils.loadClass(name, null, ShutdownableWorker.class));
        assertTrue(LoaderUtils.newObject(name, " ", Map.class, ShutdownableWorker.class) instanceof BaseShutdownableWorker);
        try {
            LoaderUtils.loadClass(name, null, Map.class);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Object '" + name + "' does not implement interface 'java.util.Map'", e.getMessage());
        }
    }
}
