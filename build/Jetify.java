/*
 * Runs every AAR given as an argument through one jetifier Processor, writing each result to a
 * sibling file with the suffix .jetified. It then renames each result over its input, so the AAR
 * is replaced in place. All inputs are transformed in a single call before any rename happens.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the support-library references of the AARs named on the command line to AndroidX, in place,
 * as Android's Gradle plug-in does with enableJetifier (SmartRefreshLayout is built against the
 * support library). Run by Maven with the jetifier on the class path (see pom.xml).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        Set<FileMapping> files = new HashSet<>();
        for (String path : args) {
            File aar = new File(path);
            File out = new File(aar.getPath() + ".jetified");
            files.add(new FileMapping(aar, out));
        }
        processor.transform2(files, true, false);
        for (FileMapping mapping : files) {
            // A failed rename throws with the output's path and leaves that .jetified file beside
            // its unchanged AAR.
            if (!mapping.getTo().renameTo(mapping.getFrom())) throw new IllegalStateException(mapping.getTo().toString());
        }
    }
}
