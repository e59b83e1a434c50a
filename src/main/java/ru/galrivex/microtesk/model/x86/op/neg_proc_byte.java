/*
 * Computes the two's complement negation of a byte immediate into the tmpb_res temporary and sets
 * OF, CF, AF, SF and ZF from the operand and result. It writes no register; callers copy the
 * result out themselves.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class neg_proc_byte extends IsaPrimitive
{
    /**
     * Unlike the other operations, this registers no instruction shortcut, so it is built only
     * from its single byte argument.
     */
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "neg_proc_byte", neg_proc_byte.class, null);
            addArgument("op1", TypeDefs.BYTE);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            Immediate op1 = (Immediate)getArgument("op1", args);
            return new neg_proc_byte(op1);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final Immediate op1;

    public neg_proc_byte(Immediate op1)
    {
        assert (TypeDefs.BYTE.equals(op1.getType()));

        this.op1 = op1;
        addArgument("op1", op1);
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE)procElem;
        final TempVars vars__ = (TempVars)tempVars;

        // The result is 0 minus op1 at byte width, zero-extended into the 9-bit temporary; op1
        // 0x05 gives 0xFB.
        vars__.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9),
        			       Data.valueOf(TypeDefs.BYTE, 0).subtract(op1.access().load())));

	// OF is set only when both the operand and the result have bit 7 set, which for byte negation
	// happens only at op1 0x80.
	pe__.OF.access().store(Data.valueOf(TypeDefs.BIT,
	    			       op1.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1)) &&
	    			       vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1))));
	// CF is set for any nonzero operand, so 0x05 sets it and 0 clears it.
	pe__.CF.access().store(Data.valueOf(TypeDefs.BIT,
	    		      !op1.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))));
	// AF is the exclusive or of bit 4 of the operand and of the result: 0x05 has 0 there and 0xFB
	// has 1, so AF becomes 1.
	pe__.AF.access().store(op1.access().bitField(4, 4).load()
	    			.not().and(vars__.tmpb_res.access().bitField(4, 4).load())
			.or(op1.access().bitField(4, 4).load().and(vars__.tmpb_res.access().bitField(4, 4).load().not())));
	pe__.SF.access().store(Data.valueOf(TypeDefs.BIT,
	    			       vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1))));
	// ZF tests only the low 8 bits, so op1 0 gives ZF 1 and SF 0.
	pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT,
	    			       vars__.tmpb_res.access().bitField(7, 0).load().equals(Data.valueOf(Type.CARD(8), 0))));
    }
}
