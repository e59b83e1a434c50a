/*
 * Models a byte store whose address is a base register plus or minus an offset register, followed
 * by a write of that address back to the base. action() runs the condition mode and puts GPR[r] ±
 * GPR[offset] into Shared.amode. When Shared.X holds 1, it stores the same sum or difference into
 * the base. Under the same check it then writes the low eight bits of the source register into
 * Shared.M at amode. syntax() and image() render the operands.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class STRB_REGISTER_PRE_INDEXED extends Operation {
  public static final String NAME = "STRB_REGISTER_PRE_INDEXED";
  /**
   * Descriptor that pairs this class with NAME; it is built once, when the class loads.
   */
  public static final IOperation.IInfo INFO = new Info(STRB_REGISTER_PRE_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  /**
   * Holds the constructor's mode argument. A loaded value of 1 selects addition, and any other
   * value selects subtraction, both for the address and for the base update.
   */
  private final IAddressingMode Ubit;

  public STRB_REGISTER_PRE_INDEXED(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location r,
      final Location offset,
      final IAddressingMode mode) {
    // These checks run only when the JVM has assertions enabled. Both r and offset must have the
    // Shared.index type because both name registers.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  @Override
  public String syntax() {
    return String.format(
        "STR%sB %s, [ R%d, %sR%d ]!",
        cond.syntax(),
        src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // %4s pads any string shorter than four characters with leading spaces, not zeros, and leaves
    // longer strings uncut. A base or offset whose binary string is under four characters
    // therefore puts spaces into the image.
    return String.format(
        "%s0111%s110%4s%s00000000%4s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    // The condition mode acts before Shared.X is read.
    cond.action();
    // Effective address: base register plus or minus the offset register, depending on U
    if (DataEngine.intValue(Ubit.access().load()) == 1) {
      // For example, GPR[r]=0x1000 and GPR[offset]=0x40 give 0x1040 here and 0x0FC0 in the MINUS
      // branch. Register 15 gets no +4 adjustment in this form.
      Shared.amode
          .access()
          .store(
              DataEngine.execute(
                  // Operation ID
                  EOperatorID.PLUS,

                  // first operand
                  Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                  // second operand
                  Shared.GPR.access(DataEngine.intValue(offset.load())).load()));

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
                  Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
    }

    // The write-back recomputes from the registers. Because neither has changed yet, the base
    // receives the same value already held in amode.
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
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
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
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }
    // amode was set before the write-back, so the write address stays fixed. The source register
    // is read after the update, so when src1 and r name the same register the byte comes from the
    // updated value.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Store the low byte of src1 at the effective address
      Shared.M
          .access(DataEngine.intValue(Shared.amode.access().load()))
          .store(Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(7, 0).load());
    }
  }
}
