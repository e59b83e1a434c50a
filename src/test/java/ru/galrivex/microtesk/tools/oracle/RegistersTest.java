/*
 * Checks how Registers, built from the PowerPC register description file on the classpath, maps
 * trace register names to model storages and indexes: r17 to GPR index 17, lr to LR index 0. An
 * index past the storage's range or a name that the recognized item does not match throws
 * IllegalArgumentException from getIndex, and an unknown name throws NoSuchElementException from
 * recognizeItem.
 */
package ru.galrivex.microtesk.tools.oracle;

import static org.junit.Assert.assertEquals;

import java.nio.file.Paths;
import java.util.NoSuchElementException;

import org.junit.Test;

import ru.galrivex.microtesk.tools.oracle.internal.Item;
import ru.galrivex.microtesk.tools.oracle.internal.Registers;

/**
 * The trace's register names mapped to the model's storages by the shipped PowerPC file.
 */
public final class RegistersTest {
  private static Registers registers() throws Exception {
    return new Registers(Paths.get(RegistersTest.class.getClassLoader()
        .getResource("powerpc/" + Registers.REGISTERS_DESCRIPTION).toURI()).toString());
  }

  @Test
  public void namesMapToStoragesAndIndexes() throws Exception {
    final Registers registers = registers();

    final Item gpr = registers.recognizeItem("r17");
    assertEquals("GPR", gpr.getItemName());
    assertEquals(17, gpr.getIndex("r17"));

    final Item lr = registers.recognizeItem("lr");
    assertEquals("LR", lr.getItemName());
    assertEquals(0, lr.getIndex("lr"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void anIndexPastTheRangeIsRefused() throws Exception {
    // r32 is still recognized as a GPR item; only getIndex refuses it, as 32 is past the range.
    registers().recognizeItem("r32").getIndex("r32");
  }

  @Test(expected = IllegalArgumentException.class)
  public void aNameTheItemDoesNotMatchHasNoIndex() throws Exception {
    registers().recognizeItem("r1").getIndex("ctr");
  }

  @Test(expected = NoSuchElementException.class)
  public void anUnknownNameIsNotRecognized() throws Exception {
    registers().recognizeItem("f1");
  }
}
