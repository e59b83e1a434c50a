/*
 * Models the adc form that takes two R16 operands. Info builds the bare operation, and its "#root"
 * shortcut builds it wrapped in an instruction. Every instance method casts the temporaries to
 * TempVars and calls init before doing any work. action hands two addends to add_proc_word, copies
 * bits 15 to 0 of tmpw_res into op1, and then stores the size constant 2.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;

public final class adc_r16r16 extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "adc_r16r16", adc_r16r16.class, null);
            addArgument("op1", R16.INFO);
            addArgument("op2", R16.INFO);
            // The shortcut descriptor declares the same argument names and types, so it accepts
            // exactly the arguments that Info accepts.
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R16 op1 = (R16)getArgument("op1", args);
            final R16 op2 = (R16)getArgument("op2", args);
            return new adc_r16r16(op1, op2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "adc_r16r16", instruction.class, null);
            addArgument("op1", R16.INFO);
            addArgument("op2", R16.INFO);
        }

        /**
         * The result is an instruction that wraps a new adc_r16r16, not the operation itself.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R16 op1 = (R16)getArgument("op1", args);
            final R16 op2 = (R16)getArgument("op2", args);
            return new instruction(new adc_r16r16(op1, op2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    public final R16 op1;
    public final R16 op2;

    /**
     * Both operands may name the same register, and the constructor does not reject this.
     */
    public adc_r16r16(R16 op1, R16 op2)
    {
        assert R16.INFO.isSupported(op1);
        assert R16.INFO.isSupported(op2);
        this.op1 = op1;
        this.op2 = op2;
        addArgument("op1", op1);
        addArgument("op2", op2);
    }

    /**
     * init only casts its argument. A TemporaryVariables that is not a TempVars makes this cast
     * throw ClassCastException.
     */
    public void init(TemporaryVariables tempVars)
    {
        final TempVars vars__ = (TempVars)tempVars;
    }

    public String syntax(TemporaryVariables tempVars)
    {
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        return String.format("adc %s, %s", op1.syntax(vars__), op2.syntax(vars__));
    }

    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // The operand images are appended after the fixed prefix in argument order, op1 first.
        return String.format("0001001111%s%s", op1.image(vars__), op2.image(vars__));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE)procElem;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // The CF value is zero-extended to WORD and added to op2 before the call. For example, op1
        // = 0x0010, op2 = 0x0020 and CF = 1 give the addends 0x0010 and 0x0021.
        new add_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load())))).execute(pe__, vars__);
        // The store must follow execute, because the value it writes is taken from tmpw_res
        // afterwards.
        op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
}
