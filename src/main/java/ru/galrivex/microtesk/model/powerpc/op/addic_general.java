/*
 * Implements the shared body of addic and its record form. It performs a 32-bit add of ra and the
 * sign-extended 16-bit simm, records the carry in XER_CA, and sets the CR0 bits from the result
 * when Rc_op is 1. It has no shortcut, so callers build it directly with Rc_op already fixed, as
 * addic and addic_d do. init is empty, so action touches only temp33 in TempVars.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class addic_general extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "addic_general", addic_general.class, null);
            
            // Rc_op is a one-bit argument declared before the registers. create reads the same
            // four names back.
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            Immediate simm = (Immediate) getArgument("simm", args);
            return new addic_general(Rc_op, rd, ra, simm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final Immediate Rc_op;
    public final R rd;
    public final R ra;
    public final Immediate simm;
    
    /**
     * Registers all four operands, Rc_op first, under the descriptor's names.
     */
    public addic_general(Immediate Rc_op, R rd, R ra, Immediate simm)
    {
        this.Rc_op = Rc_op;
        this.rd = rd;
        this.ra = ra;
        this.simm = simm;
        
        addArgument("Rc_op", Rc_op);
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("simm", simm);
    }
    
    public void init(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
    }
    
    public String syntax(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        return String.format("%s, %s, %d",
            rd.text(vars)
            , ra.text(vars)
            , simm.access().load().bigIntegerValue());
    }
    
    @Override
    public String image(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // A literal 5-character field comes first, then the single Rc_op bit, then rd, ra and the
        // 16-character simm. The widths 5 + 1 + 5 + 5 + 16 sum to 32.
        return String.format("%5s%1s%5s%5s%16s",
            "00110"
            , Rc_op.access().load().toString()
            , rd.image(vars)
            , ra.image(vars)
            , simm.access().load().toString());
    }
    
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // 33-bit sum keeps the carry out in bit 32
        vars.temp33.access().store(
        Data.zeroExtend(Type.CARD(33), ra.access(pe, vars).load())
            .add( Data.zeroExtend(Type.CARD(33)
                , Data.signExtend(TypeDefs.WORD, Data.cast(TypeDefs.HWORD, simm.access().load())))));
        // Worked example: ra 0xFFFFFFFF and simm 1 give temp33 0x1_00000000, so rd gets 0 and
        // XER_CA gets 1. For ra 5 and simm 0xFFFF (-1), the sum is 0x1_00000004, so rd is 4 and
        // XER_CA is 1.
        rd.access(pe, vars).bitField(31, 0).store(vars.temp33.access().bitField(31, 0).load());
        // Bit 32 of the 33-bit sum is the carry out. It is stored on every execution, whatever
        // Rc_op holds.
        pe.XER_CA.access().store(vars.temp33.access().bitField(32, 32).load());
        // Only the record form updates CR0. With Rc_op 0, the method ends after XER_CA.
        if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            // All three bits are cleared first, so exactly one of them ends up set by the chain
            // below.
            pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // rd is read back after the store. A zero result wins over the sign test; otherwise
            // bit 31 set means negative. For example, rd 0x80000000 sets CR0_LT and rd 1 sets
            // CR0_GT.
            if (rd.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
                pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            else if (rd.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
                pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            else
                pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // CR0_SO copies XER_SO as it currently stands, since this action never writes XER_SO.
            pe.CR0_SO.access().store(pe.XER_SO.access().load());
        }
    }

    public void decode(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
    }
}
