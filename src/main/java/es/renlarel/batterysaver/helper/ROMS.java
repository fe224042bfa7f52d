/*
 * Picks the helper for the device's ROM by reading system properties once and offering them to a
 * fixed list of detectors. getROM runs the getprop shell command and keeps each output line in a
 * list. It then asks each ROMHelper, in list order, whether those lines match, and returns the
 * first that does. OtherHelper is returned when none match. Because list order settles ties, a
 * device that satisfies two detectors gets whichever was added first.
 */
package es.renlarel.batterysaver.helper;

import android.content.Context;

import es.renlarel.batterysaver.classes.ROMHelper;
import es.renlarel.batterysaver.helper.classes.AmigoOSHelper;
import es.renlarel.batterysaver.helper.classes.ColorOSHelper;
import es.renlarel.batterysaver.helper.classes.CoolUIHelper;
import es.renlarel.batterysaver.helper.classes.EMUIHelper;
import es.renlarel.batterysaver.helper.classes.EUIHelper;
import es.renlarel.batterysaver.helper.classes.FlymeHelper;
import es.renlarel.batterysaver.helper.classes.FuntouchOSHelper;
import es.renlarel.batterysaver.helper.classes.LGHelper;
import es.renlarel.batterysaver.helper.classes.LenovoHelper;
import es.renlarel.batterysaver.helper.classes.MIUIHelper;
import es.renlarel.batterysaver.helper.classes.MiFavorUIHelper;
import es.renlarel.batterysaver.helper.classes.NubiaHelper;
import es.renlarel.batterysaver.helper.classes.OtherHelper;
import es.renlarel.batterysaver.helper.classes.SenseHelper;
import es.renlarel.batterysaver.helper.classes.SmartisanOSHelper;
import es.renlarel.batterysaver.helper.classes.SonyHelper;
import es.renlarel.batterysaver.helper.classes.TouchWizHelper;
import es.renlarel.batterysaver.helper.classes.YunOSHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ROMS {
    public static ROMHelper getROM(Context context) {
        // Fresh helper instances and a fresh list are built on every call, so no state carries
        // over between calls.
        ArrayList<ROMHelper> roms = new ArrayList<>();

        // add all ROMS
        roms.add(new AmigoOSHelper());
        roms.add(new ColorOSHelper());
        roms.add(new CoolUIHelper());
        roms.add(new EMUIHelper());
        roms.add(new EUIHelper());
        roms.add(new FlymeHelper());
        roms.add(new FuntouchOSHelper());
        roms.add(new LenovoHelper());
        roms.add(new LGHelper());
        // MiFavorUIHelper comes before MIUIHelper. A device whose ro.build.user contains "zte" and
        // that also sets ro.miui.ui.version.name is therefore matched as the former.
        roms.add(new MiFavorUIHelper());
        roms.add(new MIUIHelper());
        roms.add(new NubiaHelper());
        roms.add(new SenseHelper());
        roms.add(new SmartisanOSHelper());
        roms.add(new SonyHelper());
        roms.add(new TouchWizHelper());
        roms.add(new YunOSHelper());

        // get all default properties
        ArrayList<String> propsList = new ArrayList<>();
        try {
            // Each getprop output line is stored unparsed; the helpers pass the whole list to
            // getProperty to look keys up.
            Process process = Runtime.getRuntime().exec("getprop");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while((line = reader.readLine()) != null) {
                    propsList.add(line);
                }
            } finally {
                // Destroying the process in finally ends it even when reading throws;
                // try-with-resources has already closed the reader by then.
                process.destroy();
            }
        } catch (IOException ignored) {} // ignore

        // loop all and return the first ROM
        for (ROMHelper rom : roms)
            if (rom.isThisROM(propsList))
                return rom;

        // return all-else helper (default)
        return new OtherHelper();
    }
}
