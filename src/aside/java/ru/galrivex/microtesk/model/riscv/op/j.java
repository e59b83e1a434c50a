/*
 * Provides j, an unconditional jump with no encoding or behaviour of its own. image and action
 * both build a jal whose rd is an X made from the 5-bit value 0, and pass it the same offset. Its
 * text form is just "j" followed by the offset. Info also registers Info_instruction under
 * "#root", whose create returns the jump already wrapped in instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_ADDR_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class j extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
      public Info()
      {
        super(IsaPrimitiveKind.OP, "j", j.class, null);
        addArgument("offset", JUMP_ADDR_M2.INFO);
        addShortcut(new Info_instruction(), "#root");
      }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final IsaPrimitive offset = getArgument("offset", args);
        return new j(offset) ;
      }
    }

    /**
     * Takes the same argument list as Info, but create returns the jump inside an instruction, so
     * the result also gets that wrapper's PC handling.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
      public Info_instruction()
      {
        super(IsaPrimitiveKind.OP, "j", instruction.class, null);
        addArgument("offset", JUMP_ADDR_M2.INFO);
       }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final IsaPrimitive offset = getArgument("offset", args);
        return new instruction(new j(offset)) ;
      }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final IsaPrimitive offset;

    public j(final IsaPrimitive offset)
    {
      assert JUMP_ADDR_M2.INFO.isSupported(offset);
      this.offset = offset;

      addArgument("offset", offset);
    }

    @Override
    public String syntax(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      return String.format("j %s", offset.text(tv));
    }

    @Override
    public String image(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      // The encoding is exactly jal's, so the rd field comes from the X built from 0. Any change
      // to jal's image changes this one too.
      return String.format("%s",new jal(new X(new Immediate((Data.valueOf(Type.CARD(5),0)))),offset).image(tv));
    }

    @Override
    public void action(final ProcessingElement proc, final TemporaryVariables temp)
    {
      final PE pe = (PE) proc;
      final TempVars tv = (TempVars) temp;
      // A fresh jal is built on each call. jal writes the link into that X and then moves PC by
      // the offset.
      new jal(new X(new Immediate((Data.valueOf(Type.CARD(5),0)))),offset).execute(pe,tv);
    }
}
