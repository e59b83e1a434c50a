/*
 * Models the record form of addic. init stores 1 into vars.Rc, so the delegated addic_general also
 * sets the CR0 bits from the result. syntax, image and action each run init, then build an
 * addic_general from Rc, rd, ra and simm and return or run its text, image or execute. syntax
 * prefixes the mnemonic "addic." to addic_general's operand text. Info creates the bare op, and
 * its "#root" shortcut creates it wrapped in an instruction.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class addic_d extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "addic_d", addic_d.class, null);
            
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
            // The "#root" shortcut creates the op already wrapped in an instruction from the same
            // arguments.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            // A wrong kind under any of these names throws ClassCastException here.
            Immediate simm = (Immediate) getArgument("simm", args);
            return new addic_d(rd, ra, simm);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "addic_d", instruction.class, null);
            
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("simm", TypeDefs.SHORT);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            Immediate simm = (Immediate) getArgument("simm", args);
            return new instruction(new addic_d(rd, ra, simm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final R rd;
    public final R ra;
    public final Immediate simm;
    
    /**
     * Registers operands under the names that Info uses.
     */
    public addic_d(R rd, R ra, Immediate simm)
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
        
        // Rc 1 makes addic_general set one of CR0_LT, CR0_GT or CR0_EQ from rd and copy XER_SO
        // into CR0_SO.
        vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
    
    public String syntax(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // The trailing dot in the printed mnemonic is the only textual difference from addic. The
        // operands come from addic_general.
        return String.format("addic. %s",
            new addic_general(new Immediate(vars.Rc.access()), rd, ra, simm).text(vars)
        );
    }
    
    @Override
    public String image(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // Because the Rc bit is part of addic_general's image, this image differs from addic's
        // only in that bit.
        return String.format("%s",
            new addic_general(new Immediate(vars.Rc.access()), rd, ra, simm).image(vars)
        );
    }
    
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // init has just stored 1, so the Rc_op read inside execute is 1 and CR0 is updated.
        new addic_general(new Immediate(vars.Rc.access()), rd, ra, simm).execute(pe, vars);
    }

    public void decode(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
    }
}
