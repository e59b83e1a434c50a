/*
 * Models an 8-bit register-to-register exchange that can print itself, encode itself and run on a
 * processing element. INFO holds an Info descriptor that declares two R8 argument slots and builds
 * the operation from a name-to-primitive map. Its "#root" shortcut, Info_instruction, returns the
 * same operation wrapped in instruction. syntax, image and action each call init first, which only
 * casts the variables here. action then reads and writes the registers through dst and src and
 * records the image size in the shared TempVars.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class xchg_r8r8 extends IsaPrimitive {
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R8 dst;
    public final R8 src;

    /**
     * The asserts run only with assertions enabled. The names passed to addArgument match those
     * Info declares, so the two argument lists stay in step.
     */
    public xchg_r8r8(R8 dst, R8 src) {
        assert R8.INFO.isSupported(dst);
        assert R8.INFO.isSupported(src);

        this.dst = dst;
        this.src = src;

        addArgument("dst", dst);
        addArgument("src", src);
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        // Nothing is initialised; the cast still requires a TempVars instance.
        TempVars vars = (TempVars) tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        return String.format("xchg %s, %s", dst.syntax(vars) , src.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        // The fixed bit prefix comes first, then dst's image, then src's image. Exchanging the
        // operands therefore yields different bits, even though the action is symmetric.
        return String.format("1000011011%s%s", dst.image(vars) , src.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);

        {
                // Swaps the operands through their loaded values
                final Data dstValue = dst.access(pe, vars).load();
                // Both values are read before either store, so the order is fixed. With
                // dst=0x5A and src=0x0F, dst becomes 0x0F and src becomes 0x5A; the same
                // register on both sides keeps its value.
                final Data srcValue = src.access(pe, vars).load();
                dst.access(pe, vars).store(srcValue);
                src.access(pe, vars).store(dstValue);
                // Stored after both register writes, as a TypeDefs.SIZE value of 2.
                vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
        }
    }

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "xchg_r8r8", xchg_r8r8.class, null);
            addArgument("dst", R8.INFO);
            addArgument("src", R8.INFO);
            // The shortcut lets callers that start from "#root" build an instruction directly from
            // the same dst and src arguments.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R8 dst = (R8) getArgument("dst", args);
            final R8 src = (R8) getArgument("src", args);

            // A missing or mistyped map entry would fail at the cast above or at the constructor's
            // asserts.
            return new xchg_r8r8(dst, src);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "xchg_r8r8", instruction.class, null);
            addArgument("dst", R8.INFO);
            addArgument("src", R8.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R8 dst = (R8) getArgument("dst", args);
            final R8 src = (R8) getArgument("src", args);

            // Same argument handling as Info.create, but wrapped in instruction.
            return new instruction(new xchg_r8r8(dst, src));
        }
    }
}
