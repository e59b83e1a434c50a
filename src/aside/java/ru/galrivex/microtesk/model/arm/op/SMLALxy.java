/*
 * Models a signed halfword multiply-accumulate long: one 16-bit half of GPR[rm] and one of
 * GPR[rs], chosen by the x and y bits, are multiplied, and the product is added to the 64-bit
 * value in GPR[rdHi]:GPR[rdLo]. Register numbers are held directly as Location values of the
 * shared index type rather than as addressing modes. The halves are staged in the shared operand1
 * and operand2, and the low-word addition leaves its carry-out in the shared carry. The high word
 * then absorbs that carry plus a sign extension of the product, and no CPSR bits are changed.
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
import ru.galrivex.microtesk.model.arm.mode.setX;
import ru.galrivex.microtesk.model.arm.mode.setY;

public final class SMLALxy extends Operation
{
  public static final String NAME      = "SMLALxy";
  public static final IInfo  INFO      = new Info(SMLALxy.class, NAME);

  private final IAddressingMode cond;
  /**
   * Each Location holds a register number; its loaded value indexes GPR in action() and is printed
   * or encoded by syntax() and image().
   */
  private final Location        rdHi; //GPR[19 downto 16]
  private final Location        rdLo; //GPR[15 downto 12]
  private final Location        rs;   //GPR[11 downto 8]
  private final IAddressingMode xbit;
  private final IAddressingMode ybit;
  private final Location        rm;   //GPR[3 downto 0]

  public SMLALxy(
              final IAddressingMode cond, 
              final Location rdHi, 
              final Location rdLo, 
              final Location rs, 
              final IAddressingMode xbit,
              final IAddressingMode ybit,
              final Location rm) {

    assert Condition.INFO.isSupported(cond);
    assert index.equals(rdHi.getType());
    assert index.equals(rdLo.getType());
    assert index.equals(rs.getType());
    assert setX.INFO.isSupported(xbit);
    assert setY.INFO.isSupported(ybit);
    assert index.equals(rm.getType());

    this.cond = cond;
    this.rdHi = rdHi;
    this.rdLo = rdLo;
    this.rs = rs;
    this.xbit = xbit;
    this.ybit = ybit;
    this.rm = rm;
  } // SMLALxy

  @Override
  public String syntax() {
    // Syntax order is rdLo, rdHi, rm, rs, with the x and y suffixes placed before the condition.
    return String.format("SMLAL%s%s%s R%d, R%d, R%d, R%d", 
      xbit.syntax(), ybit.syntax(), cond.syntax(), 
      rdLo.load().getRawData().intValue(), 
      rdHi.load().getRawData().intValue(), 
      rm.load().getRawData().intValue(), 
      rs.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Each register number is rendered through toBinString into a four-character field; the fixed
    // 1 precedes y and x, and a fixed 0 follows them before rm, so y is encoded above x.
    return String.format("%s00010100%4s%4s%4s1%s%s0%4s",
      cond.image(), 
      rdHi.load().getRawData().toBinString(), 
      rdLo.load().getRawData().toBinString(), 
      rs.load().getRawData().toBinString(), 
      ybit.image(), 
      xbit.image(), 
      rm.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    if (intValue(X.access().load()) == 1) 
    {
      // When x = 0 the bottom halfword of GPR[rm] is selected, and when x = 1 the top; coercing to
      // a signed 16-bit type makes the half negative when its bit 15 is set.
      if (intValue(xbit.access().load()) == 0)
        operand1.access().store(coerce(new Type(ETypeID.INT, 16), GPR.access(intValue(rm.load())).bitField(15, 0).load()));
      else 
        operand1.access().store(coerce(new Type(ETypeID.INT, 16), GPR.access(intValue(rm.load())).bitField(31, 16).load()));
      
      // The y bit makes the same halfword choice for GPR[rs].
      if (intValue(ybit.access().load()) == 0)
        operand2.access().store(coerce(new Type(ETypeID.INT, 16), GPR.access(intValue(rs.load())).bitField(15, 0).load()));
      else 
        operand2.access().store(coerce(new Type(ETypeID.INT, 16), GPR.access(intValue(rs.load())).bitField(31, 16).load()));

      // The product is added to the low word as a 32-bit pattern widened to 33 bits, so the
      // carry-out lands in carry.
      Location.concat(new Location[]{GPR.access(intValue(rdLo.load())), carry.access()})
      .store(execute(EOperatorID.PLUS,
              coerce(new Type(ETypeID.CARD, 33), coerce(new Type(ETypeID.CARD, 32), GPR.access(intValue(rdLo.load())).load())), 
              coerce(new Type(ETypeID.CARD, 33), coerce(new Type(ETypeID.CARD, 32), execute(EOperatorID.MUL,
                operand1.access().load(), 
                operand2.access().load())))
              )
            );

      // A negative product needs its sign extended into the high word, which adding -1 does; e.g.
      // GPR[rdLo] = 5 plus product -2 (0xFFFFFFFE) gives 0x100000003, so rdLo becomes 3 with carry
      // 1, and rdHi gains 1 - 1 = 0, matching 5 - 2 = 3.
      if (intValue(execute(EOperatorID.MUL,
        operand1.access().load(), 
        operand2.access().load()))< 0) 
        GPR.access(intValue(rdHi.load())).store(execute(EOperatorID.PLUS,
              execute(EOperatorID.PLUS,
                coerce(new Type(ETypeID.INT, 32), GPR.access(intValue(rdHi.load())).load()), 
                coerce(new Type(ETypeID.INT, 32), carry.access().load())
                ), 
              valueOf(new Type(ETypeID.INT, 32), -1)
              )
            ); 
      else 
        GPR.access(intValue(rdHi.load())).store(execute(EOperatorID.PLUS,
              coerce(new Type(ETypeID.INT, 32), GPR.access(intValue(rdHi.load())).load()),
              coerce(new Type(ETypeID.INT, 32), carry.access().load()
            )));
      } // X == 1
  } // action
} // SMLALxy
