/*
 * Models a signed multiply-accumulate long: the 64-bit signed product of GPR[src1] and GPR[src2]
 * is added to the 64-bit value held in GPR[high]:GPR[low]. The product is staged in the shared
 * tempint64. The low halves are added first, with the carry-out kept in the shared carry, and that
 * carry is then folded into the high-word sum. When the S bit is set, only CPSR bits 31 and 30 are
 * updated from the 64-bit result.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.api.data.DataEngine.*;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;

public final class SMLAL extends Operation
{
  public static final String NAME      = "SMLAL";
  public static final IInfo  INFO      = new Info(SMLAL.class, NAME);

  /**
   * The low and high fields name the accumulator and destination register pair, and src1 and src2
   * the multiplicands; all four are register modes whose loaded value is used as a GPR index.
   */
  private final IAddressingMode cond;
  private final IAddressingMode sets;
  private final IAddressingMode low;
  private final IAddressingMode high;
  private final IAddressingMode src1;
  private final IAddressingMode src2;

  public SMLAL(
              final IAddressingMode cond,
              final IAddressingMode sets,
              final IAddressingMode low,
              final IAddressingMode high,
              final IAddressingMode src1,
              final IAddressingMode src2) {
    assert Condition.INFO.isSupported(cond);
    assert setS.INFO.isSupported(sets);
    assert REG.INFO.isSupported(low);
    assert REG.INFO.isSupported(high);
    assert REG.INFO.isSupported(src1);
    assert REG.INFO.isSupported(src2);

    this.cond = cond;
    this.sets = sets;
    this.low = low;
    this.high = high;
    this.src1 = src1;
    this.src2 = src2;
  } // SMLAL

  @Override
  public String syntax() {
    return String.format("SMLAL%s%s %s, %s, %s, %s", cond.syntax(), sets.syntax(), low.syntax(), high.syntax(), src1.syntax(), src2.syntax());
  }

  @Override
  public String image() {
    // The encoding places high before low and src2 before src1, the opposite of the text order in
    // syntax().
    return String.format("%s0000111%s%s%s%s1001%s", cond.image(), sets.image(), high.image(), low.image(), src2.image(), src1.image());
  }

  @Override
  public void action() {
    cond.action();
    if (intValue(X.access().load()) == 1)
    {
      // Both operands are sign-extended to 64 bits before multiplying, so e.g. -1 * 2 yields all
      // ones in the top word rather than a 32-bit wrap.
      tempint64.access().store(
        execute(EOperatorID.MUL, 
              coerce(new Type(ETypeID.INT, 64), GPR.access(intValue(src1.access().load())).load()), 
              coerce(new Type(ETypeID.INT, 64), GPR.access(intValue(src2.access().load())).load())
            )
          );

      // Zero-extending both low words to 33 bits keeps the carry-out; e.g. 0xFFFFFFFF + 1 =
      // 0x100000000 leaves GPR[low] at 0 and carry at 1 for the high-word sum.
      Location.concat(new Location[]{
        GPR.access(intValue(low.access().load())), 
        carry.access()})
          .store(
        execute(EOperatorID.PLUS, 
              coerce(new Type(ETypeID.CARD, 33), coerce(new Type(ETypeID.CARD, 32), tempint64.access().bitField(31, 0).load())), 
              coerce(new Type(ETypeID.CARD, 33), coerce(new Type(ETypeID.CARD, 32), GPR.access(intValue(low.access().load())).load()))
              )
            );

      // GPR[low] already holds the new low word at this point, but GPR[high] is still the old
      // value, so the order of these two stores matters; the carry is added in as a signed 32-bit
      // value.
      GPR.access(intValue(high.access().load())).store(
        execute(EOperatorID.PLUS,
          execute(EOperatorID.PLUS,
                tempint64.access().bitField(63, 32).load(),
                coerce(new Type(ETypeID.INT, 32), GPR.access(intValue(high.access().load())).load())
            ), 
          coerce(new Type(ETypeID.INT, 32), carry.access().load() 
          )));

      if (intValue(sets.access().load()) == 1)
       {
        // The flags read the registers after write-back: bit 31 is the sign of the 64-bit result,
        // and bit 30 is set only when both halves are zero.
        CPSR.access().bitField(31, 31).store((GPR.access(intValue(high.access().load())).bitField(31, 31).load()));
        if ((intValue(GPR.access(intValue(high.access().load())).load()) == 0) && (intValue(GPR.access(intValue(low.access().load())).load()) == 0))
          CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 1));
        else 
          CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 0));
      }
    } // X == 1
  } // action
} // SMLAL
