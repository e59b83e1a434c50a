/*
 * Models a register-shifted left-shift operand with two register-index operands: one names the
 * register holding the value, the other the register holding the shift count. syntax and image
 * render the operand as assembly text and as a bit string. action writes the shared
 * shifter_carry_out from the low byte of the count register, using the shared temp as scratch.
 * access returns a new location holding GPR[r] shifted left by GPR[amount].
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class LSL_REGISTER extends AddressingMode
{
  public static final String NAME = "LSL_REGISTER";

  /**
   * Both operands are register indices, not data values, and their names must match the keys the
   * constructor reads.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[]
  {
    new ParamDecl("r",      index),
    new ParamDecl("amount", index)
  };

  public static final IFactory FACTORY = new IFactory()
  {
    @Override
    public IAddressingMode create(Map<String, Data> args)
    {
      return new LSL_REGISTER(args);
    }
  };

  /**
   * Built from PARAMS, so it must stay below PARAMS: static fields initialize in textual order,
   * and PARAMS would still be null if this came first.
   */
  public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

  /**
   * Uses FACTORY and DECLS, so it has to come after both.
   */
  public static final IInfo INFO = new Info(LSL_REGISTER.class, NAME, FACTORY, DECLS);

  private final Location r;
  private final Location amount;

  /**
   * Each argument is looked up by its PARAMS name against DECLS, so renaming a parameter means
   * changing both places.
   */
  public LSL_REGISTER(Map<String, Data> args)
  {
          r      = getArgument("r",      DECLS, args);
          amount = getArgument("amount", DECLS, args);
  }

  @Override
  public String syntax()
  {
          return String.format("R%d" + " , " + "LSL" + " R%d" ,
          r.load().getRawData().intValue(),
          amount.load().getRawData().intValue());
  }

  @Override
  public String image()
  {
          // The count register index comes first, then the fixed 0001 pattern, then the value
          // register index; with four-digit indices the image is twelve characters.
          return String.format("%4s" + "0001" + "%4s" ,
          amount.load().getRawData().toBinString(),
          r.load().getRawData().toBinString());
  }

  @Override
  public void action()
  {
          // The shift amount is taken from the low byte of GPR[amount]
          if (DataEngine.intValue( GPR.access(DataEngine.intValue( amount.load() ) )
                  .bitField(7, 0)
                  .load() ) == 0x00)
          {
                  // A zero count shifts nothing, so the carry-out keeps CPSR bit 29, the ARM carry
                  // flag.
                  shifter_carry_out.access().store(CPSR.access().bitField(29, 29).load());
          } else if (DataEngine.intValue( GPR.access(DataEngine.intValue( amount.load() ) )
                          .bitField(7, 0)
                          .load() ) < 32)
          {
                  // For counts 1 to 31 the last bit shifted out of a left shift is bit 32 - n. For
                  // example, a count of 4 gives temp 28, and bit 28 of GPR[r] becomes the
                  // carry-out.
                  temp.access().store(DataEngine.execute(EOperatorID.MINUS,
                  DataEngine.valueOf( new Type(ETypeID.CARD, 8), 32 ),
                  GPR.access(DataEngine.intValue( amount.load() ) )
                          .bitField(7, 0)
                          .load() ));
                  shifter_carry_out.access().store(
                  GPR.access( DataEngine.intValue( r.load() ))
                          .bitField(DataEngine.intValue( temp.access().load() ), DataEngine.intValue( temp.access().load() ) )
                          .load());
          } else if (DataEngine.intValue( GPR.access(DataEngine.intValue( amount.load() ) )
                          .bitField(7, 0)
                          .load() ) == 32)
          {
                  // A shift by exactly 32 moves bit 0 out last.
                  shifter_carry_out.access().store(
                  GPR.access( DataEngine.intValue( r.load() ))
                          .bitField(0, 0)
                          .load());
          } else if (DataEngine.intValue( GPR.access(DataEngine.intValue( amount.load() ) )
                          .bitField(7, 0)
                          .load() ) > 32)
          {
                  // Counts 33 to 255 shift every bit out, so the carry-out is cleared.
                  shifter_carry_out.access().store( DataEngine.valueOf( new Type(ETypeID.INT, 1), 0 ) );
          }
  }

  @Override
  public Location access()
  {
          // Uses the whole value of GPR[amount] as the shift count, not only the low byte that
          // action tests, and stores nothing, so calling it leaves shifter_carry_out and temp
          // unchanged.
          return new Location(DataEngine.execute(EOperatorID.L_SHIFT,
          GPR.access( DataEngine.intValue( r.load() ) )
                  .load(),
          GPR.access( DataEngine.intValue( amount.load() ) )
                  .load()));
  }
}
