/*
 * Wraps a single command in per-instruction control flow with branch delay-slot handling. Before
 * the command runs, it checks whether the current address is unchanged since the last step. If so,
 * it takes over the pending branch flag and jump address. It then clears BRANCH and JMPADDR,
 * executes the command, and afterwards moves CIA either to the saved target or forward by 4. The
 * nested Info factory builds instances from an argument map, and state is shared through the PE
 * registers and TempVars.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class instruction extends IsaPrimitive
{
    private static final class Info
        extends IsaPrimitiveInfoAnd
    {
        Info() {super(IsaPrimitiveKind.OP, "instruction", instruction.class, null);
                // The only argument, "command", must be a primitive described by Operations.INFO.
                addArgument("command", Operations.INFO);
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            IsaPrimitive command = getArgument("command", args);
            return new instruction(command);
        }
    }


    public static final IsaPrimitiveInfoAnd INFO = new Info();


    public final IsaPrimitive command;


    public instruction(IsaPrimitive command)
    {
        this.command = command;
        // Registering the argument under the same name that Info reads lets the framework find it.
        addArgument("command", command);
    }


    public String syntax(TemporaryVariables tempVars_)
    {
        final PE pe = null; TempVars tempVars = (TempVars)tempVars_;
        // Both the assembly text and the binary image come entirely from the wrapped command.
        return command.text(tempVars);
    }

    @Override
    public String image(TemporaryVariables tempVars_)
    {
        final PE pe = null; TempVars tempVars = (TempVars)tempVars_;
        return command.image(tempVars);
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars_)
    {
    	final PE pe = (PE)procElem ; TempVars tempVars = (TempVars)tempVars_;

    	// foo only casts its arguments, so this call has no effect on state.
    	foo(pe, tempVars);

        new sll(new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 0))),
                new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 0))),
                new Immediate(Data.valueOf(Type.CARD(5), 0)))
            .execute(pe, tempVars);
        // Forces register 0 to zero before the command executes.
        pe.GPR.access(0).store(Data.valueOf(TypeDefs.WORD, 0));

        // CIA_COPY is set to CIA at the end of each action, so equality means nothing moved CIA in
        // between, and the previous instruction's branch request applies here as a delay slot.
        if (pe.CIA.access().load().equals(pe.CIA_COPY.access().load()))
        {
            tempVars.is_delay_slot.access().store(pe.BRANCH.access().load());
            tempVars.jump_address.access().store(pe.JMPADDR.access().load());
        }
        else
        {
        	tempVars.is_delay_slot.access().store(Data.valueOf(TypeDefs.BIT, 0));
            tempVars.jump_address.access().store(Data.valueOf(TypeDefs.WORD, 0));
            if (!pe.CIA.access().load().equals(Data.valueOf(TypeDefs.WORD, 0)))
                tempVars.jump_address.access().store(pe.CIA.access().load());
        }

        // Cleared so that BRANCH and JMPADDR afterwards reflect only this command's own branch.
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0));
        pe.JMPADDR.access().store(Data.valueOf(TypeDefs.WORD, 0));

        command.execute(pe, tempVars);

        // A branch issued inside a delay slot is reported as unpredicted.
        if (tempVars.is_delay_slot.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
            pe.BRANCH.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
            Execution.unpredicted();

        if (tempVars.is_delay_slot.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
            // In a delay slot the jump is taken, so with a target of 0x100, CIA becomes 0x100 and
            // tmp becomes 1.
            pe.CIA.access().store(tempVars.jump_address.access().load());
            if (pe.CIA.access().load().equals(Data.valueOf(TypeDefs.WORD, 0)))
                tempVars.tmp.access().store(Data.valueOf(TypeDefs.INDEX, 0));
            else
            	tempVars.tmp.access().store(Data.valueOf(TypeDefs.INDEX, 1));
        }
        else
        {
            // Otherwise execution falls through, so CIA 0 becomes 4 and tmp is 3, while CIA 8
            // becomes 12 and tmp is 4.
            pe.CIA.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)));
            if (pe.CIA.access().load().equals(Data.valueOf(TypeDefs.WORD, 4)))
            	tempVars.tmp.access().store(Data.valueOf(TypeDefs.INDEX, 3));
            else
            	tempVars.tmp.access().store(Data.valueOf(TypeDefs.INDEX, 4));
        }

        // tmp is widened to a 32-bit integer and replaces the jump address.
        tempVars.jump_address.access().store(Data.zeroExtend(Type.INT(32), tempVars.tmp.access().load()));
        pe.CIA_COPY.access().store(pe.CIA.access().load());
    }

    public void foo(ProcessingElement procElem, TemporaryVariables tempVars_)
    {
        final PE pe = (PE)procElem ; TempVars tempVars = (TempVars)tempVars_;
    }

    @Override
    public void init(TemporaryVariables tempVars_)
    {
        final PE pe = null; TempVars tempVars = (TempVars)tempVars_;
    }

    public void decode(TemporaryVariables tempVars_)
    {
        final PE pe = null; TempVars tempVars = (TempVars)tempVars_;
    }
}
