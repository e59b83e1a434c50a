/*
 * Computes a word XOR and its flag updates as an internal helper that the xor register operations
 * execute. The XOR of its two Immediate operands is zero-extended to 17 bits and left in the
 * shared tmpw_res temporary, and callers read bits 15..0 back after execute returns. It stores
 * zero into CF and OF and derives SF and ZF from tmpw_res, so the flags match the value callers
 * write back. It has no syntax or image.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class xor_proc_word extends IsaPrimitive
{
    /**
     * The operands are registered with TypeDefs.WORD instead of an addressing-mode descriptor, and
     * no "#root" shortcut is added, unlike the instruction operations.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "xor_proc_word",
                xor_proc_word.class,
                null
                );

            addArgument("op1", TypeDefs.WORD);
            addArgument("op2", TypeDefs.WORD);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // Both arguments are cast to Immediate, so callers must pass values and not register
            // modes.
            final Immediate op1 = (Immediate) getArgument("op1", args);
            final Immediate op2 = (Immediate) getArgument("op2", args);

            return new xor_proc_word(op1, op2);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate op1;
    public final Immediate op2;

    public xor_proc_word(Immediate op1, Immediate op2)
    {
        // INTERNAL here, where the instruction operations use NORMAL.
        this.modifier = Primitive.Modifier.INTERNAL;

        this.op1 = op1;
        this.op2 = op2;

        addArgument("op1", op1);
        addArgument("op2", op2);
    }
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
	{
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		
        // 17-bit result; CF and OF cleared, SF and ZF from the low 16 bits
        ((vars).tmpw_res.access()).store((Data.zeroExtend( (Type.CARD(17)), op1.access().load().xor(op2.access().load()) )));
        pe.CF.access().store(Data.valueOf( (TypeDefs.BIT), (0) ));
        pe.OF.access().store(Data.valueOf( (TypeDefs.BIT), (0) ));
        // Example: 0x8001 XOR 0x0001 gives 0x8000, so SF receives bit 15, which is 1.
        pe.SF.access().store(((vars).tmpw_res.access()).bitField( (15), (15)).load());
        // For the same example, bits 15..0 hold 0x8000, which is not equal to a 16-bit zero, so
        // the comparison stored here is false; 0x00F0 XOR 0x00F0 would make it true.
        pe.ZF.access().store(Data.valueOf( (TypeDefs.BIT),((((vars).tmpw_res.access()).bitField( (15), (0))).load().equals((Data.valueOf( (Type.CARD(16)), (0) )))) ));

	}

    /**
     * Has no setup; the result state lives entirely in tmpw_res and the flags written by action.
     */
    @Override
	public void init(TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
	
	}

	public void decode(TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars; 
 
	}
}
