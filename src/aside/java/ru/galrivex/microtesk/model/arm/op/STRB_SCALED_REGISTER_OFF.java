/*
 * Models a byte store whose address is a base register plus or minus the value produced by a
 * REGISTER_SHIFT_IMMEDIATE mode, with no update of the base. action() runs the condition mode,
 * adds 4 to the base when it is register 15, and combines it with shift.access().load() into
 * Shared.amode, using addition when U is 1 and subtraction otherwise. When Shared.X holds 1, the
 * low eight bits of the source register are written into Shared.M at that address. syntax() and
 * image() build their output partly from the shift mode's own text and bits.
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
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class STRB_SCALED_REGISTER_OFF extends Operation {
  public static final String NAME = "STRB_SCALED_REGISTER_OFF";
  /**
   * Descriptor that pairs this class with NAME; it is built once, when the class loads.
   */
  public static final IOperation.IInfo INFO = new Info(STRB_SCALED_REGISTER_OFF.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  /**
   * Supplies the offset as a whole mode. Its syntax, image and loaded value come from the mode
   * itself, not from this class.
   */
  private final IAddressingMode shift;
  /**
   * Holds the constructor's mode argument. A loaded value of 1 selects addition, and any other
   * value selects subtraction.
   */
  private final IAddressingMode Ubit;

  public STRB_SCALED_REGISTER_OFF(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location r,
      final IAddressingMode shift,
      final IAddressingMode mode) {
    // These checks run only when the JVM has assertions enabled, and they require shift to be a
    // REGISTER_SHIFT_IMMEDIATE.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert REGISTER_SHIFT_IMMEDIATE.INFO.isSupported(shift);
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.shift = shift;
    this.Ubit = mode;
  }

  @Override
  public String syntax() {
    // The shift's text follows the U text directly, so the register and shift amount come entirely
    // from shift.syntax().
    return String.format(
        "STR%sB %s, [ R%d, %s%s ]",
        cond.syntax(), src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(), shift.syntax());
  }

  @Override
  public String image() {
    // The base binary string is padded to at least four characters with leading spaces.
    // shift.image() fills the trailing field after the source image.
    return String.format(
        "%s0111%s100%4s%s%s",
        cond.image(), Ubit.image(), r.load().getRawData().toBinString(), src1.image(), shift.image());
  }

  @Override
  public void action() {
    // The condition mode acts before the base is read and before Shared.X is tested.
    cond.action();
    // Effective address: base register plus or minus the shifted register value, depending on U
    if (DataEngine.intValue(r.load()) == 15) {
      // Base register is R15 (PC): its value is adjusted by 4
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // For example, GPR[15]=0x100 and a shifted value of 0x20 give (0x100+4)+0x20=0x124.
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    // Operation ID
                    EOperatorID.PLUS,

                    // first operand
                    DataEngine.execute(
                        // Operation ID
                        EOperatorID.PLUS,

                        // first operand
                        Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                        // second operand
                        DataEngine.valueOf(Shared.word, 4)),

                    // second operand
                    shift.access().load()));

      } else {

        // The same inputs give (0x104)-0x20=0xE4. Only the base gets the +4; the shifted value is
        // used as the mode returns it.
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    // Operation ID
                    EOperatorID.MINUS,

                    // first operand
                    DataEngine.execute(
                        // Operation ID
                        EOperatorID.PLUS,

                        // first operand
                        Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                        // second operand
                        DataEngine.valueOf(Shared.word, 4)),

                    // second operand
                    shift.access().load()));
      }

    } else {
      // In this branch the base is not register 15, so its value is used with no adjustment.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // For example, GPR[r]=0x1000 and a shifted value of 0x40 give 0x1040.
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    // Operation ID
                    EOperatorID.PLUS,

                    // first operand
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                    // second operand
                    shift.access().load()));

      } else {
        // The same inputs give 0x0FC0.
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    // Operation ID
                    EOperatorID.MINUS,

                    // first operand
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                    // second operand
                    shift.access().load()));
      }
    }

    // The base is never updated in this form, so amode holds the address for the write. Nothing is
    // written when Shared.X does not hold 1.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Store the low byte of src1 at the effective address
      Shared.M
          .access(DataEngine.intValue(Shared.amode.access().load()))
          .store(Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(7, 0).load());
    }
  }
}
