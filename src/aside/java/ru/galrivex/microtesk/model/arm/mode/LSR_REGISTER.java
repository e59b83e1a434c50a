/*
 * Models a register-shifted logical-right-shift operand whose two operands are indices of the
 * value register and the count register. syntax and image render it as assembly text and as a bit
 * string. action decides the shared shifter_carry_out from the low byte of the count register,
 * using the shared temp as scratch. access returns a new location holding GPR[r] shifted right by
 * GPR[amount].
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

public final class LSR_REGISTER extends AddressingMode
{
    public static final String NAME = "LSR_REGISTER";

    public static final ParamDecl[] PARAMS = new ParamDecl[]
    {
      new ParamDecl("r", index),
      new ParamDecl("amount", index)
    };

    public static final IFactory FACTORY = new IFactory()
    {
      @Override
      public IAddressingMode create(Map<String, Data> args)
      {
      return new LSR_REGISTER(args);
      }
    };

    /**
     * Built from PARAMS, so it must stay below it to see an initialized array.
     */
    public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

    /**
     * Needs FACTORY and DECLS to be set already, so it stays last among the statics.
     */
    public static final IInfo INFO =
      new Info(LSR_REGISTER.class, NAME, FACTORY, DECLS);

    private final Location r;
    private final Location amount;

    public LSR_REGISTER(Map<String, Data> args)
    {
    r      = getArgument("r",      DECLS, args);
    amount = getArgument("amount", DECLS, args);
    }

    @Override
    public String syntax()
    {
    return String.format("R%d" + " , LSR" + " R%d" ,
            r.load().getRawData().intValue(),
            amount.load().getRawData().intValue());
    }

    @Override
    public String image()
    {
    // Count register index, the fixed 0011 pattern, then the value register index, giving twelve
    // characters when both indices are four digits.
    return String.format("%4s" + "0011" + "%4s" ,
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
            // A zero count shifts nothing, so the carry-out is CPSR bit 29, the ARM carry flag.
            shifter_carry_out.access().store(CPSR.access().bitField(29, 29).load());
    } else if (DataEngine.intValue( GPR.access(DataEngine.intValue( amount.load() ) )
            .bitField(7, 0)
            .load() ) < 32)
    {
            // For counts 1 to 31 the last bit shifted out is bit n - 1. For example, a count of 5
            // gives temp 4, so bit 4 of GPR[r] becomes the carry-out.
            temp.access().store(DataEngine.execute(EOperatorID.MINUS,
            GPR.access(DataEngine.intValue( amount.load() ) )
                    .bitField(7, 0)
                    .load(),
            DataEngine.valueOf( new Type(ETypeID.CARD, 8), 1 )));
            shifter_carry_out.access().store(
            GPR.access( DataEngine.intValue( r.load() ))
                    .bitField(DataEngine.intValue( temp.access().load() ), DataEngine.intValue( temp.access().load() ) )
                    .load());
    } else if (DataEngine.intValue( GPR.access(DataEngine.intValue( amount.load() ) )
            .bitField(7, 0)
            .load() ) == 32)
    {
            // A shift by exactly 32 moves bit 31 out last.
            shifter_carry_out.access().store(
            GPR.access( DataEngine.intValue( r.load() ))
                    .bitField(31, 31)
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
    // Shifts by the whole value of GPR[amount] rather than its low byte, adds no R15 offset, and
    // stores nothing, so it does not disturb the carry-out set by action.
    return new Location( DataEngine.execute(EOperatorID.R_SHIFT,
    GPR.access( DataEngine.intValue( r.load() ) )
            .load(),
    GPR.access( DataEngine.intValue( amount.load() ) )
            .load()));
    }
}
