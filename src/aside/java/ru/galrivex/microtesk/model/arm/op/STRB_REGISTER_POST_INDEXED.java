/*
 * Models a byte store that uses the base register's current value as its address, then moves the
 * base by an offset register. action() runs the condition mode and copies GPR[r] into
 * Shared.amode. When Shared.X holds 1, it adds the offset register to the base (U is 1) or
 * subtracts it (otherwise). Under the same check it then writes the low eight bits of the source
 * register into Shared.M at the saved address. syntax() and image() render the operands.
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

public final class STRB_REGISTER_POST_INDEXED extends Operation {
  public static final String NAME = "STRB_REGISTER_POST_INDEXED";
  /**
   * Descriptor that pairs this class with NAME; it is built once, when the class loads.
   */
  public static final IOperation.IInfo INFO = new Info(STRB_REGISTER_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final Location offset;
  /**
   * Holds the constructor's mode argument. In action() it chooses whether the base update adds or
   * subtracts.
   */
  private final IAddressingMode Ubit;

  public STRB_REGISTER_POST_INDEXED(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location r,
      final Location offset,
      final IAddressingMode mode) {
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
    // The base sits alone inside the brackets and the offset follows them, marking that the offset
    // is applied after the access.
    return String.format(
        "STR%sB %s, [ R%d ], %sR%d ",
        cond.syntax(),
        src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Post-indexed register form: P = 0, W = 0
    return String.format(
        "%s0110%s100%s%s00000000%s",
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

    // Post-indexed: the base register value itself is the address
    Shared.amode
        .access()
        .store(
            Shared.GPR
                .access(DataEngine.intValue(r.load()))
                .load());

    // amode was captured before this update, so the write below uses the old base. For example,
    // GPR[r]=0x200 and GPR[offset]=0x10 store at 0x200 and leave r at 0x210 (U=1) or 0x1F0
    // (otherwise).
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Update the base register by the offset register, added or subtracted depending on U
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // Neither register gets the +4 adjustment that STRB_REGISTER_OFF applies to register 15.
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
    // The source register is read after the base update, so when src1 and r name the same register
    // the byte comes from the updated value.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // Store the low byte of src1 at the saved address
      Shared.M
          .access(DataEngine.intValue(Shared.amode.access().load()))
          .store(Shared.GPR.access(DataEngine.intValue(src1.access().load())).bitField(7, 0).load());
    }
  }
}
