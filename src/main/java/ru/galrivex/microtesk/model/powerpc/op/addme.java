/*
 * Models the form of addme with both Rc and OE cleared. init stores 0 into vars.Rc and vars.OE.
 * syntax, image and action each run init, then build an addme_general from those two bits and the
 * registers rd and ra and return its text or image or run its execute. No immediate operand is
 * taken. Info creates the bare op, and its "#root" shortcut creates it wrapped in an instruction.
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

public final class addme extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "addme", addme.class, null);
            
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            // The "#root" shortcut builds the op wrapped in an instruction from the same two
            // register arguments.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            // A wrong kind under "rd" or "ra" throws ClassCastException in the casts above.
            return new addme(rd, ra);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "addme", instruction.class, null);
            
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            return new instruction(new addme(rd, ra));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final R rd;
    public final R ra;
    
    /**
     * Registers the two operands under the names that Info declares.
     */
    public addme(R rd, R ra)
    {
        this.rd = rd;
        this.ra = ra;
        
        addArgument("rd", rd);
        addArgument("ra", ra);
    }
    
    public void init(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        
        // Both bits must hold their values before the Immediates below are built from their
        // locations. syntax, image and action each rely on running init first.
        vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        vars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    
    public String syntax(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // A new addme_general is built on every call. Rc is passed before OE, matching that
        // constructor's parameter order.
        return String.format("addme %s",
            new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).text(vars)
        );
    }
    
    @Override
    public String image(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // The image comes entirely from addme_general, so the cleared Rc and OE bits appear
        // wherever it places them.
        return String.format("%s",
            new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).image(vars)
        );
    }
    
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // execute runs with the same pe and vars, so the result and any flag writes land in this
        // processing element.
        new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).execute(pe, vars);
    }

    public void decode(TemporaryVariables tempVars)
    {
        PE pe = null;
        TempVars vars = (TempVars) tempVars;
    }
}
