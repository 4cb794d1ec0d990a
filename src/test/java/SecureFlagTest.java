/*
 * Launches a separate headless session from a JAD without the secure flag and expects the MIDlet
 * to be exiting.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.Headless;

public class SecureFlagTest
{
    @Test
    public void withoutTheSecureFlagTheMIDletShutsDown() {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "JJMIDlet", "--propertiesjad", "src/test/resources/nosecure.jad" });
        assertTrue(JJMIDlet.exiting);
    }
}
