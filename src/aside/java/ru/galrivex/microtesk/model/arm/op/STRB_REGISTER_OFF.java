/*
 * Models a byte store whose address is a base register plus or minus an offset register, with no
 * update of the base. syntax() and image() render the operands. action() runs the condition mode
 * and then picks one of eight address computations: whether the offset register is 15, whether the
 * base is 15, and the U value. Each operand that names register 15 has 4 added before the add or
 * subtract, and the result goes into Shared.amode. When Shared.X holds 1, the low byte of the
 * source register is written into Shared.M at that address.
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

public final class STRB_REGISTER_OFF extends Operation {
  public static final String NAME = "STRB_REGISTER_OFF";
  /**
   * Descriptor that pairs this class with NAME; it is built once, when the class loads.
   */
  public static final IOperation.IInfo INFO = new Info(STRB_REGISTER_OFF.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  /**
   * Holds a register number, not a value. action() reads GPR at this index to get the offset.
   */
  private final Location offset;
  /**
   * Holds the constructor's mode argument. A loaded value of 1 selects addition, and any other
   * value selects subtraction.
   */
  private final IAddressingMode Ubit;
  private final Location r;

  /**
   * Unlike the other store forms, the parameters here come in the order offset, mode, r. Callers
   * must pass the base register last.
   */
  public STRB_REGISTER_OFF(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location offset,
      final IAddressingMode mode,
      final Location r) {
    // These checks run only when the JVM has assertions enabled. Both offset and r must have the
    // Shared.index type because both name registers.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(mode);
    assert Shared.index.equals(r.getType());

    this.cond = cond;
    this.src1 = src1;
    this.offset = offset;
    this.Ubit = mode;
    this.r = r;
  }

  @Override
  public String syntax() {
    // The format has no trailing "!", which matches the fact that action() never writes the base
    // back.
    return String.format(
        "STR%sB %s, [ R%d, %sR%d ]",
        cond.syntax(),
        src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Eight literal zero bits sit between the source image and the offset register. They fill the
    // field that the scaled form in STRB_SCALED_REGISTER_OFF takes from shift.image().
    return String.format(
        "%s0111%s100%s%s00000000%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    // The condition mode acts before any register is read and before Shared.X is tested.
    cond.action();
    // A register operand that is R15 (PC) has its value adjusted by 4
    if (DataEngine.intValue(offset.load()) == 15) {
      // In this branch both operands name register 15, so each side gets +4.
      if (DataEngine.intValue(r.load()) == 15) {
        // When U is 1, the two adjusted values are added. For example, GPR[15]=0x100 gives
        // (0x100+4)+(0x100+4)=0x208.
        if (DataEngine.intValue(Ubit.access().load()) == 1) {
          // The inner PLUS results are computed first and then combined by the outer operator.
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
                      DataEngine.execute(
                          /* Operation ID */
                          EOperatorID.PLUS,

                          // first operand
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),

                          // second operand
                          DataEngine.valueOf(Shared.word, 4))));

        } else {

          // When U is not 1, the same adjusted value is subtracted from itself. For example,
          // GPR[15]=0x100 gives (0x104)-(0x104)=0, so the address is always 0 in this case.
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
                      DataEngine.execute(
                          /* Operation ID */
                          EOperatorID.PLUS,

                          // first operand
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),

                          // second operand
                          DataEngine.valueOf(Shared.word, 4))));
        }
      } else {
        // In this branch only the offset register is 15, so only the second operand gets +4.
        if (DataEngine.intValue(Ubit.access().load()) == 1) {
          // For example, GPR[r]=0x1000 and GPR[15]=0x20 give 0x1000+(0x20+4)=0x1024.
          Shared.amode
              .access()
              .store(
                  DataEngine.execute(
                      // Operation ID
                      EOperatorID.PLUS,

                      // first operand
                      Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                      // second operand
                      DataEngine.execute(
                          // Operation ID
                          EOperatorID.PLUS,

                          // first operand
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),

                          // second operand
                          DataEngine.valueOf(Shared.word, 4))));

        } else {
          // The same inputs give 0x1000-(0x24)=0x0FDC.
          Shared.amode
              .access()
              .store(
                  DataEngine.execute(
                      // Operation ID
                      EOperatorID.MINUS,

                      // first operand
                      Shared.GPR.access(DataEngine.intValue(r.load())).load(),

                      // second operand
                      DataEngine.execute(
                          // Operation ID
                          EOperatorID.PLUS,

                          // first operand
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),

                          // second operand
                          DataEngine.valueOf(Shared.word, 4))));
        }
      }
    } else if (DataEngine.intValue(r.load()) == 15) {
      // In this branch only the base is 15, so only the first operand gets +4.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // For example, GPR[15]=0x100 and GPR[offset]=0x20 give (0x104)+0x20=0x124.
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
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));

      } else {
        // The same inputs give (0x104)-0x20=0xE4.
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
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }

    } else {
      // In this branch neither register is 15, so plain register values are used with no
      // adjustment.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // For example, GPR[r]=0x1000 and GPR[offset]=0x10 give 0x1010.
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
        // The same inputs give 0x0FF0.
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
