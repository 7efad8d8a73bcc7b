/*
 * Tests how TaspieModule adds, clones, orders, deletes and exports its variants, each test on a
 * fresh module over a temporary folder. The identifiers helper writes the module's order as a
 * string such as "V3 V1 V2", so a single assertion checks both the order and the serial behind
 * each name.
 */
package evrilio.foxta.business.module.taspie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.jdom.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evrilio.foxta.file.TaspieResultFiles;

public class TaspieModuleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String identifiers(TaspieModule module) {
		String result = "";
		for (int i = 0; i < module.getVariantCount(); i++) {
			// Each name is followed by a space and the last one is trimmed off; an empty module
			// gives an empty string.
			result += module.getVariantAt(i).getIdentifier() + " ";
		}
		return result.trim();
	}

	@Test
	public void addAndCloneMakeTheNewVariantCurrent() {
		TaspieModule module = new TaspieModule(folder.getRoot());
		assertFalse(module.isModified());
		TaspieVariant first = module.addVariant(null);
		module.addVariant(null);
		// Inserting at index 0 puts the third variant, serial 2 and so V3, first and makes it
		// current, as the next assertion checks.
		module.addVariant(null, 0);
		assertEquals("V3 V1 V2", identifiers(module));
		assertEquals(0, module.getCurrentVariantIndex());
		// A new module starts unmodified, and adding variants marks it as modified.
		assertTrue(module.isModified());

		module.setCurrentVariant(1);
		// The clone goes just after the current V1 and takes the next serial, 3, and so V4, and
		// becomes current.
		TaspieVariant clone = module.cloneCurrentVariant();
		assertEquals("V3 V1 V4 V2", identifiers(module));
		assertSame(clone, module.getCurrentVariant());
		assertSame(module, clone.getEnclosingModule());
		// The manager is kept by the variant and is not rebuilt on each call.
		assertSame(first.getResultManager(), first.getResultManager());
	}

	@Test
	public void deleteKeepsTheLastVariantAndRemovesTheResultFiles() throws Exception {
		TaspieModule module = new TaspieModule(folder.getRoot());
		TaspieVariant first = module.addVariant(null);
		TaspieVariant second = module.addVariant(null);
		// Files named after V2 belong to the second variant, so its manager finds them.
		TaspieResultFiles.write(folder.getRoot(), "V2");
		assertTrue(second.getResultManager().resultFilesExist());

		// The second variant is current after the two additions; deleting it returns the variant
		// left current, at index 0, and removes V2's result files.
		assertSame(first, module.deleteCurrentVariant());
		assertEquals(0, module.getCurrentVariantIndex());
		assertFalse(new File(folder.getRoot(), "V2.res01").exists());
		// With a single variant left, deleting keeps it and returns it again.
		assertSame(first, module.deleteCurrentVariant());
		assertEquals(1, module.getVariantCount());
	}

	@Test
	public void onlyContiguousVariantsSwitchAndTheIndexMustExist() {
		TaspieModule module = new TaspieModule(folder.getRoot());
		TaspieVariant first = module.addVariant(null);
		TaspieVariant second = module.addVariant(null);
		TaspieVariant third = module.addVariant(null);
		// Adjacent variants swap whatever the argument order, while non-adjacent ones, a variant
		// of another module and out-of-range current indexes all raise IllegalArgumentException.
		module.switchVariants(third, second);
		assertEquals("V1 V3 V2", identifiers(module));
		assertThrows(IllegalArgumentException.class, () -> module.switchVariants(first, second));
		assertThrows(IllegalArgumentException.class, () -> module.switchVariants(first, new TaspieModule(folder.getRoot()).addVariant(null)));
		assertThrows(IllegalArgumentException.class, () -> module.setCurrentVariant(3));
		assertThrows(IllegalArgumentException.class, () -> module.setCurrentVariant(-1));
	}

	@Test
	public void exportToXMLHoldsTheModuleAndItsVariants() {
		TaspieModule module = new TaspieModule(folder.getRoot());
		module.addVariant(null);
		module.cloneCurrentVariant();
		// After an add and a clone, the current index is 1 and the next serial is 2; each variant
		// is a child named variant that holds its serial and its identifier.
		Element element = (Element) module.exportToXML("module");
		assertEquals("TaspieModule", element.getAttributeValue("type"));
		assertEquals("1", element.getAttributeValue("currentVariantIndex"));
		assertEquals("2", element.getAttributeValue("nextSerial"));
		assertEquals(2, element.getChildren("variant").size());
		Element variant = (Element) element.getChildren("variant").get(1);
		assertEquals("1", variant.getAttributeValue("serial"));
		assertEquals("V2", variant.getAttributeValue("identifier"));
	}
}
