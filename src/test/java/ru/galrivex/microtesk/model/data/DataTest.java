/*
 * Checks the Data value type and Memory storages. Arithmetic wraps at the type's width, right
 * shifts follow signedness, and rotation moves bits around. It covers extension, casting and float
 * coercion, bit-field locations and an aliased memory that write through to their storage, and
 * refusal of an index past the end.
 */
package ru.galrivex.microtesk.model.data;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.memory.Memory;

public final class DataTest {
  @Test
  public void arithmeticWrapsToTheTypeSize() {
    final Type word = Type.CARD(32);
    // In CARD(32), 0xFFFFFFFF + 1 wraps to 0 and 0 - 1 wraps to 0xFFFFFFFF; the cast keeps the
    // same 32 bits but reads them as INT(32), giving -1.
    assertEquals(Data.valueOf(word, 0), Data.valueOf(word, 0xFFFFFFFFL).add(Data.valueOf(word, 1)));
    assertEquals(Data.valueOf(word, 0xFFFFFFFFL), Data.valueOf(word, 0).subtract(Data.valueOf(word, 1)));
    assertEquals(BigInteger.valueOf(-1),
        Data.cast(Type.INT(32), Data.valueOf(word, 0xFFFFFFFFL)).bigIntegerValue());
  }

  @Test
  public void shiftsFollowSignedness() {
    final Data negative = Data.valueOf(Type.INT(8), -128);
    // -128 shifted right once keeps its sign and gives -64, while unsigned 0x80 shifts in a zero
    // to 0x40; rotating 10000001 left moves the top bit to the bottom, giving 00000011.
    assertEquals(Data.valueOf(Type.INT(8), -64), negative.shiftRight(Data.valueOf(Type.CARD(8), 1)));
    assertEquals(Data.valueOf(Type.CARD(8), 0x40),
        Data.valueOf(Type.CARD(8), 0x80).shiftRight(Data.valueOf(Type.CARD(8), 1)));
    assertEquals(Data.valueOf(Type.CARD(8), 0x03),
        Data.valueOf(Type.CARD(8), 0x81).rotateLeft(Data.valueOf(Type.CARD(8), 1)));
  }

  @Test
  public void extensionAndCoercion() {
    final Data half = Data.valueOf(Type.CARD(16), 0xFFFE);
    // 0xFFFE has its top bit set, so sign extension fills the upper 16 bits with ones even into an
    // unsigned type, while zero extension keeps 0xFFFE.
    assertEquals(Data.valueOf(Type.CARD(32), 0xFFFFFFFEL), Data.signExtend(Type.CARD(32), half));
    assertEquals(Data.valueOf(Type.CARD(32), 0xFFFE), Data.zeroExtend(Type.CARD(32), half));
    assertEquals("1111111111111110", half.toString());
    // Coercing float 3.75 to a 32-bit integer drops the fraction, giving 3.
    assertEquals(BigInteger.valueOf(3),
        Data.coerce(Type.INT(32), Data.valueOf(Type.FLOAT(23, 8), 3.75)).bigIntegerValue());
  }

  @Test
  public void bitFieldsWriteThroughToTheirStorage() {
    final Memory reg = Memory.def(Memory.Kind.REG, "R", Type.CARD(32), 2);
    // Bits 15..8 of R[1]: storing 0xAB there makes the register 0xAB00 and leaves R[0] at 0.
    final Location field = reg.access(1).bitField(15, 8);
    field.store(Data.valueOf(Type.CARD(8), 0xAB));
    assertEquals(0xAB00, reg.access(1).load().bigIntegerValue().intValue());
    assertEquals(0, reg.access(0).load().bigIntegerValue().intValue());

    // HI is backed by bits 31..16 of R[1], so storing 0x1234 through it keeps the low 0xAB00 and
    // gives 0x1234AB00.
    final Memory alias = Memory.def(Memory.Kind.REG, "HI", Type.CARD(16), 1, reg.access(1).bitField(31, 16));
    alias.access().store(Data.valueOf(Type.CARD(16), 0x1234));
    assertEquals(0x1234AB00, reg.access(1).load().bigIntegerValue().intValue());
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void accessPastTheEndIsRefused() {
    // R has two cells, indices 0 and 1, so access(2) is past the end.
    Memory.def(Memory.Kind.REG, "R", Type.CARD(32), 2).access(2);
  }
}
