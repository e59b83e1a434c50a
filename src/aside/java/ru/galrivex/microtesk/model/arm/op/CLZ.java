/*
 * Models a count-leading-zeros instruction on the shared GPR file. The constructor takes a
 * condition mode and two locations whose loaded values pick GPR entries. syntax() and image()
 * render those same values as assembly text and as a bit string. action() first runs the
 * condition, then tests the shared X flag. If X is 1, it scans the source register from bit 31
 * downward and stores the position of the first set bit, counted from the top, into the
 * destination register. Because rd and rm are loaded on every call, each method sees the register
 * numbers they hold at that moment, not at construction.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.api.data.DataEngine.*;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;

/**
 * Counts the leading zeros of the register numbered by rm into the register numbered by rd. The
 * operands hold register numbers, not values.
 */
public final class CLZ extends Operation {
  public static final String NAME = "CLZ";
  /**
   * INFO registers this class under NAME. The constructor takes its operands directly rather than
   * through a factory over an argument map.
   */
  public static final IOperation.IInfo INFO = new Info(CLZ.class, NAME);

  /**
   * The condition's syntax becomes the mnemonic suffix, and its image leads the encoding. Its
   * action runs before X is tested in action().
   */
  private final IAddressingMode cond;

  /**
   * rd and rm are locations, not registers. Each method loads them and uses the loaded number to
   * index GPR or to print it.
   */
  private final Location rd;
  private final Location rm;

  public CLZ(
      final IAddressingMode cond,
      final Location rd,
      final Location rm
      ) {
    // Both operands must have the shared index type because they select GPR entries.
    assert Condition.INFO.isSupported(cond);
    assert index.equals(rd.getType());
    assert index.equals(rm.getType());

    this.cond = cond;
    this.rd = rd;
    this.rm = rm;
  }

  @Override
  public String syntax() {
    // Prints, for example, "CLZ<cond> R3,R5", with no space after the comma.
    return String.format("CLZ%s R%d,R%d",
      cond.syntax(),
      rd.load().getRawData().intValue(),
      rm.load().getRawData().intValue()
    );
  }

  @Override
  public String image() {
    // The word is built as cond image, the fixed bits 000101101111, rd, the fixed bits 11110001,
    // then rm. For example, if rd and rm print as 0011 and 0101, the text after the cond image is
    // 000101101111 0011 11110001 0101 with no spaces. %4s pads with spaces, not zeros, so each
    // index's binary string needs all four characters for the fields to line up.
    return String.format(
      "%s000101101111%4s11110001%4s",
      cond.image(),
      rd.load().getRawData().toBinString(),
      rm.load().getRawData().toBinString()
    );
  }

  @Override
  public void action() {
    // cond.action() runs first. X is read only after it, and nothing is written unless X is 1.
    cond.action();

    // The branches form a first-match chain from bit 31 down to bit 0, so only the highest set bit
    // decides the result. For example, the source value 0x00F00000 has bits 31 to 24 clear and bit
    // 23 set, so 8 is stored. Every branch loads the source again through rm and the destination
    // through rd.
    if (intValue(X.access().load()) == 1) {
      // An all-zero source is tested first and yields 32. Without this case no later branch would
      // match, and rd would keep its old value.
      if (intValue(GPR.access(intValue(rm.load())).load()) == 0) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 32));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(31, 31).load()) == 1) {
        // The literal's type width changes with the size of the count, but the number stored is
        // always the count itself.
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 1), 0));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(30, 30).load()) == 1) {
        // Bit 31 has already tested clear here, so a set bit 30 means exactly one leading zero.
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 1), 1));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(29, 29).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 2), 2));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(28, 28).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 2), 3));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(27, 27).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 4));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(26, 26).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 5));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(25, 25).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 6));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(24, 24).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 7));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(23, 23).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 8));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(22, 22).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 9));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(21, 21).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 10));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(20, 20).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 11));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(19, 19).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 12));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(18, 18).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 13));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(17, 17).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 14));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(16, 16).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 4), 15));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(15, 15).load()) == 1) {
        // From a count of 16 onward, each literal is declared 8 bits wide, though the counts up to
        // 31 would fit in fewer bits.
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 16));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(14, 14).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 17));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(13, 13).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 18));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(12, 12).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 19));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(11, 11).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 20));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(10, 10).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 21));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(9, 9).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 22));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(8, 8).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 23));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(7, 7).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 24));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(6, 6).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 25));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(5, 5).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 26));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(4, 4).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 27));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(3, 3).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 28));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(2, 2).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 29));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(1, 1).load()) == 1) {
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 30));
      } else if (intValue(GPR.access(intValue(rm.load())).bitField(0, 0).load()) == 1) {
        // Reaching this branch means bits 31 to 1 are all clear and the zero case did not match.
        // If the value is nonzero within bits 31 to 0, one branch in the chain always stores a
        // result.
        GPR.access(intValue(rd.load())).store(valueOf(new Type(ETypeID.INT, 8), 31));
      }
    }
  }
}
