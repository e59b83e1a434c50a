/*
 * Models an immediate logical-right-shift operand made of a register index and a 5-bit shift
 * amount carried in the instruction itself. action sets the shared shifter_carry_out from a bit of
 * GPR[r], using the shared temp as scratch. access returns a new location holding the
 * right-shifted register value. Neither method changes the register file.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.Type;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class LSR_IMMEDIATE extends AddressingMode
{
  public static final String NAME = "LSR_IMMEDIATE";

  /**
   * amount has type Bit5, so it ranges from 0 to 31; r is a register index.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("r",      index),
    new ParamDecl("amount", Bit5)
  };

  public static final IFactory FACTORY = new IFactory()
  {
    @Override
    public IAddressingMode create(Map<String, Data> args)
    {
            return new LSR_IMMEDIATE(args);
    }
  };

  /**
   * Must stay below PARAMS, because static fields initialize in textual order.
   */
  public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

  public static final IInfo INFO = new Info(LSR_IMMEDIATE.class, NAME, FACTORY, DECLS);

  private final Location r;
  private final Location amount;

  public LSR_IMMEDIATE(Map<String, Data> args)
  {
    r      = getArgument("r",      DECLS, args);
    amount = getArgument("amount", DECLS, args);
  }

  @Override
  public String syntax()
  {
    return String.format("R%d" + " , " + "LSR" + " #%d" ,
      r.load().getRawData().intValue(),
      amount.load().getRawData().intValue());
  }

  @Override
  public String image()
  {
    // Five amount digits, the fixed 010 pattern, then four register digits, giving twelve
    // characters when both fields are full width.
    return String.format("%5s" + "010" + "%4s" ,
      amount.load().getRawData().toBinString(),
          r.load().getRawData().toBinString());
  }

  @Override
  public void action()
  {
    // The carry-out is the last bit shifted out: bit 31 for a zero amount, else bit (amount - 1)
    if (DataEngine.intValue( amount.load() ) == 0x00)
    {
            shifter_carry_out.access().store(
            GPR.access( DataEngine.intValue( r.load() ))
                    .bitField(31, 31)
                    .load());
    } else
    {
            // amount is at least 1 here, so subtracting 1 in Bit5 cannot wrap. For amount 3, temp
            // becomes 2 and bit 2 of GPR[r] is the carry-out.
            temp.access().store(DataEngine.execute(EOperatorID.MINUS,
            amount.load(),
            DataEngine.valueOf( Bit5, 1 )));
            shifter_carry_out.access().store(
            GPR.access( DataEngine.intValue( r.load() ))
                    .bitField(DataEngine.intValue( temp.access().load() ), DataEngine.intValue( temp.access().load() ) )
                    .load());
    }
  }

  /**
   * amount is widened to word before the shift. For example, R2 = 0x100 with amount 4 yields 0x10,
   * while R15 with amount 4 yields (R15 + 4) >> 4.
   */
  @Override
  public Location access()
  {
    // R15 (PC) is read with an additional offset of 4
    return new Location(DataEngine.intValue( r.load() ) == 0xf ?
   DataEngine.execute(EOperatorID.R_SHIFT,
   DataEngine.execute(EOperatorID.PLUS,
   GPR.access( DataEngine.intValue( r.load() ) )
                   .load(),
   DataEngine.valueOf( word, 4 )),
   DataEngine.coerce( word, amount.load() )) : DataEngine.execute(EOperatorID.R_SHIFT,
   GPR.access( DataEngine.intValue( r.load() ) )
                   .load(),
   DataEngine.coerce( word, amount.load() )));
  }
}
