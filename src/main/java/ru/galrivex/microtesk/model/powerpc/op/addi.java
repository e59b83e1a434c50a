/*
 * Models an instruction that adds a 16-bit signed immediate to register ra and writes the low 32
 * bits of the sum into rd. When ra is register 0, zero is used in place of its value. The Info
 * descriptor builds the op from named arguments, and its "#root" shortcut builds the same op
 * wrapped in an instruction. syntax, image and action each call init first, so vars.OPCD holds 14
 * before image reads it. The shared TempVars object carries that value and the temp operand
 * between steps.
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

public final class addi extends IsaPrimitive
{
    /**
     * Describes the op's arguments by name and kind. The names passed to addArgument must match
     * the keys that create reads back from the map.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "addi", addi.class, null);
            
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
            // Registers Info_instruction as a shortcut under "#root", so the same three arguments
            // can produce the op already wrapped in an instruction.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            // Each cast throws ClassCastException if the map holds a primitive of another kind
            // under that name.
            Immediate simm = (Immediate) getArgument("simm", args);
            return new addi(rd, ra, simm);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "addi", instruction.class, null);
            
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            Immediate simm = (Immediate) getArgument("simm", args);
            // Builds the plain op and wraps it, so the instruction form runs the same action as
            // the op built by Info.create.
            return new instruction(new addi(rd, ra, simm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final R rd;
    public final R ra;
    public final Immediate simm;
    
    /**
     * Registers each operand with the base class under the same names that Info declares.
     */
    public addi(R rd, R ra, Immediate simm)
    {
        this.rd = rd;
        this.ra = ra;
        this.simm = simm;
        
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("simm", simm);
    }
    
    public void init(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        
        vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 14));
    }
    
    public String syntax(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        return String.format("addi %s, %s, %d",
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
        
        // The columns are 6, 5, 5 and 16 characters wide. String.format pads a shorter string on
        // the left with spaces and never truncates a longer one.
        return String.format("%6s%5s%5s%16s",
            vars.OPCD.access().load().toString()
            , rd.image(vars)
            , ra.image(vars)
            , simm.access().load().toString());
    }
    
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // Register 0 used as ra reads as zero
        if (ra.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
            vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 0));
        else
            vars.temp.access().store(ra.access(pe, vars).load());
        // simm is cast to HWORD and sign-extended to INT before the signed add. For example, temp
        // 5 and simm 0xFFFF give 5 + (-1) = 4. With ra as register 0, rd simply receives the
        // sign-extended simm. Only bits 31..0 of rd are written.
        rd.access(pe, vars).bitField(31, 0).store(
        Data.cast(TypeDefs.WORD
            , Data.cast(TypeDefs.INT, vars.temp.access().load())
            .add( Data.cast(TypeDefs.INT
                , Data.signExtend(TypeDefs.INT, Data.cast(TypeDefs.HWORD, simm.access().load())))))
        );
    }

    public void decode(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
    }
}
