// Stand-in for the engine's texture loader: reads each XML file's <region name file> entries
// from assets and decodes the images they name, which lie beside the XML file.
package com.orange.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Xml;

import com.orange.engine.device.Device;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class RegionRes {

	private static final Map<String, Bitmap> sRegions = new HashMap<String, Bitmap>();

	public static void loadTexturesFromAssets(String... pXmlPaths) {
		try {
			for (String xmlPath : pXmlPaths) {
				String folder = xmlPath.substring(0, xmlPath.lastIndexOf('/') + 1);
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(open(xmlPath), "UTF-8");
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG && parser.getName().equals("region")) {
						InputStream image = open(folder + parser.getAttributeValue(null, "file"));
						sRegions.put(parser.getAttributeValue(null, "name"), BitmapFactory.decodeStream(image));
						image.close();
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot load textures", e);
		}
	}

	public static Bitmap getRegion(String pKey) {
		Bitmap region = sRegions.get(pKey);
		if (region == null) {
			throw new IllegalArgumentException("no region " + pKey);
		}
		return region;
	}

	private static InputStream open(String pPath) throws java.io.IOException {
		return Device.getDevice().getFileManage().getContext().getAssets().open(pPath);
	}
}
