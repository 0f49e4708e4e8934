// Rewrites an old support-library jar to androidx names in place (GraphView 4.2.2 refers to two
// android.support.v4 classes); run by res.sh with jetifier-processor on the classpath.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // The result is written beside the input as "<input>.jetified" and then moved over it, so
        // args[0] must name the jar.
        File in = new File(args[0]), out = new File(args[0] + ".jetified");
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        p.transform(Collections.singleton(new FileMapping(in, out)), false);
        // renameTo reports failure by returning false, so this turns a failed replace into an
        // error.
        if (!out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
    }
}
