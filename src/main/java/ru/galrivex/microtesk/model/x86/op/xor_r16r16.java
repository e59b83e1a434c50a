/*
 * Models XOR of two 16-bit registers and stores the result in the first. action loads both
 * register values, passes them as Immediate objects to an xor_proc_word helper, then writes the
 * low 16 bits of vars.tmpw_res into op1. op2 is read here but never written. syntax, image and
 * action each call init first, which does nothing here. Info and Info_instruction build the
 * operation from named R16 arguments, the latter wrapping it in instruction.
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

public final class xor_r16r16 extends IsaPrimitive {
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R16 op1;
    public final R16 op2;

    /**
     * Operand kinds are checked only with assertions enabled. Argument names match the ones Info
     * declares.
     */
    public xor_r16r16(R16 op1, R16 op2) {
        assert R16.INFO.isSupported(op1);
        assert R16.INFO.isSupported(op2);

        this.op1 = op1;
        this.op2 = op2;

        addArgument("op1", op1);
        addArgument("op2", op2);
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        return String.format("xor %s, %s", op1.syntax(vars) , op2.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        // The fixed prefix is followed by op1's image and then op2's image, so the order of the
        // operands matters for the encoding.
        return String.format("0011001111%s%s", op1.image(vars) , op2.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);

        {
                (new xor_proc_word(new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0x00))), new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0x00))))).execute(pe, vars);
                // This store depends on the helper having run first.
                op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15, 0).load());
                // The image size is 2, against 4 for xor_r16i16.
                vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
        }
    }

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "xor_r16r16", xor_r16r16.class, null);
            addArgument("op1", R16.INFO);
            addArgument("op2", R16.INFO);
            // Registers the "#root" shortcut that builds the operation wrapped in instruction.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R16 op1 = (R16) getArgument("op1", args);
            final R16 op2 = (R16) getArgument("op2", args);

            return new xor_r16r16(op1, op2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "xor_r16r16", instruction.class, null);
            addArgument("op1", R16.INFO);
            addArgument("op2", R16.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R16 op1 = (R16) getArgument("op1", args);
            final R16 op2 = (R16) getArgument("op2", args);

            // Same argument reading as Info.create, but wrapped in instruction.
            return new instruction(new xor_r16r16(op1, op2));
        }
    }
}
