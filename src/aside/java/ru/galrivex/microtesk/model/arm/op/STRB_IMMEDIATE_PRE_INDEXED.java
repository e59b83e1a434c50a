/*
 * Models a byte store whose address is a base register plus or minus an immediate of type
 * Shared.Bit12, with an optional update of the base. syntax() and image() build the assembly text
 * and bit string from the current operand values. action() runs the condition mode, puts the
 * address into Shared.amode, and writes the new address back to the base register when Shared.X
 * holds 1. Under the same check it then writes the low eight bits of the source register into
 * Shared.M at that address.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class STRB_IMMEDIATE_PRE_INDEXED extends Operation {
  public static final String NAME = "STRB_IMMEDIATE_PRE_INDEXED";
  /**
   * Descriptor that pairs this class with NAME; it is built once, when the class loads.
   */
  public static final IOperation.IInfo INFO = new Info(STRB_IMMEDIATE_PRE_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  /**
   * Holds the constructor's mode argument. A loaded value of 1 selects addition, and any other
   * value selects subtraction.
   */
  private final IAddressingMode Ubit;

  public STRB_IMMEDIATE_PRE_INDEXED(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location r,
      final Location offset,
      final IAddressingMode mode) {
    // These checks test the mode kind or location type of each argument. They run only when the
    // JVM has assertions enabled; with assertions off, mismatched arguments are accepted.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert Shared.Bit12.equals(offset.getType());
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  @Override
  public String syntax() {
    // The register number and the offset are read as raw ints each time this is called, so the
    // text follows the current contents of r and offset. For example, r=2 and offset=8 give "[ R2,
    // #<U text>8 ]!".
    return String.format(
        "STR%sB %s, [ R%d, #%s%d ]!",
        cond.syntax(),
        src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Fields are joined in the order cond, 0101, U, 110, base, source, offset. The fixed bits sit
    // between the operand images, so changing the argument order changes the encoding.
    return String.format(
        "%s0101%s110%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    // The condition mode acts before Shared.X is read further down.
    cond.action();
    // Effective address: base register plus or minus the immediate offset, depending on U
    if (DataEngine.intValue(Ubit.access().load()) == 1) {
      // The offset is coerced to a 32-bit CARD before the arithmetic. For example, base 0x1000 and
      // offset 8 give 0x1008 in this branch and 0x0FF8 in the MINUS branch.
      Shared.amode
          .access()
          .store(
              DataEngine.execute(
                  // Operation ID
                  EOperatorID.PLUS,

                  // first operand
                  Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                  // second operand
                  DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
    } else {
      Shared.amode
          .access()
          .store(
              DataEngine.execute(
                  // Operation ID
                  EOperatorID.MINUS,

                  // first operand
                  Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                  // second operand
                  DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
    }
    // The write-back recomputes the sum from GPR[r] instead of reading amode. Because r has not
    // changed yet, it stores the same value, e.g. 0x1008 goes back into the base.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Write the updated address back to the base register
      if (DataEngine.intValue(Ubit.access().load()) == 1) {

        Shared.GPR
            .access(DataEngine.intValue(r.load()))
            .store(
                DataEngine.execute(
                    // Operation ID
                    EOperatorID.PLUS,

                    // first operand
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                    // second operand
                    DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.GPR
            .access(DataEngine.intValue(r.load()))
            .store(
                DataEngine.execute(
                    // Operation ID
                    EOperatorID.MINUS,

                    // first operand
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                    // second operand
                    DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    }
    // amode was fixed before the write-back, so the base update does not move the store address.
    // The source register is read after the update, so when src1 and r name the same register the
    // byte comes from the updated value.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Store the low byte of src1 at the effective address
      Shared.M
          .access(DataEngine.intValue(Shared.amode.access().load()))
          .store(Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(7, 0).load());
    }
  }
}
