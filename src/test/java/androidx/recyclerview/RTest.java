/*
 * Regenerates R.java with aapt, compiles it, and checks each public field of R's nested classes
 * against the generated value.
 */
package androidx.recyclerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import javax.tools.ToolProvider;
import org.junit.Test;

public class RTest {

    @Test
    public void resourcesCompileToTheIdsOfR() throws Exception {
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start().waitFor());
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", "target/aapt", "target/R.java"));
        // A null parent means the generated R is loaded, not the one on the test classpath.
        ClassLoader made = new URLClassLoader(new URL[]{new File("target/aapt").toURI().toURL()}, null);
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // One-element arrays make int-array fields compare by content; a field missing
                // from the generated class throws NoSuchFieldException.
                assertArrayEquals(field.toString(), new Object[]{field.get(null)},
                        new Object[]{made.loadClass(type.getName()).getField(field.getName()).get(null)});
            }
        }
    }
}
