/*
 * Models fsub.s. action casts the low 32 bits of rs1 and rs2 to FLOAT32, subtracts the second from
 * the first, and writes the 32-bit result into the low part of rd. image gives the R-type encoding
 * with funct7 0000100, which is the only field that differs from fsub_d. The "#root" shortcut
 * returns the operation wrapped in instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fsub_s extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
      public Info()
      {
        super(IsaPrimitiveKind.OP, "fsub_s", fsub_s.class, null);
        addArgument("rd", F.INFO);
        addArgument("rs1", F.INFO);
        addArgument("rs2", F.INFO);
        addShortcut(new Info_instruction(), "#root");
      }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F rd = (F)getArgument("rd", args);
        final F rs1 = (F)getArgument("rs1", args);
        final F rs2 = (F)getArgument("rs2", args);
        return new fsub_s(rd, rs1, rs2) ;
      }
    }

    /**
     * Mirrors Info's three arguments; create returns the new fsub_s inside instruction.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
      public Info_instruction()
      {
        super(IsaPrimitiveKind.OP, "fsub_s", instruction.class, null);
        addArgument("rd", F.INFO);
        addArgument("rs1", F.INFO);
        addArgument("rs2", F.INFO);
       }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F rd = (F)getArgument("rd", args);
        final F rs1 = (F)getArgument("rs1", args);
        final F rs2 = (F)getArgument("rs2", args);
        return new instruction(new fsub_s(rd, rs1, rs2)) ;
      }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final F rd;
    public final F rs1;
    public final F rs2;

    public fsub_s(final F rd, final F rs1, final F rs2)
    {
      assert F.INFO.isSupported(rd);
      assert F.INFO.isSupported(rs1);
      assert F.INFO.isSupported(rs2);
      this.rd = rd;
      this.rs1 = rs1;
      this.rs2 = rs2;

      addArgument("rd", rd);
      addArgument("rs1", rs1);
      addArgument("rs2", rs2);
    }

    @Override
    public String syntax(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      return String.format("fsub.s %s, %s, %s", rd.text(tv), rs1.text(tv), rs2.text(tv));
    }

    @Override
    public String image(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      // A 3-bit zero fills the rounding-mode slot between rs1 and rd; action reads no rounding
      // mode.
      return String.format("0000100%s%s%3s%s1010011", rs2.image(tv), rs1.image(tv),
          Data.valueOf(Type.CARD(3),0).toString(), rd.image(tv));
    }

    @Override
    public void action(final ProcessingElement proc, final TemporaryVariables temp)
    {
      final PE pe = (PE) proc;
      final TempVars tv = (TempVars) temp;

        // Only bits 31..0 of each source take part, so anything rs1 or rs2 hold above bit 31 is
        // ignored. For example, 5.5 minus 2.0 leaves 3.5 in tv.temp_fps.
        tv.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32,rs1.access(pe,tv).bitField(31,0).load()).subtract(Data.cast(TypeDefs.FLOAT32,rs2.access(pe,tv).bitField(31,0).load())));
        // Clearing rd with an XWORD zero before the 32-bit write means every bit of rd above 31 is
        // zero afterwards, not a leftover from its previous value.
        rd.access(pe,tv).store(Data.valueOf(TypeDefs.XWORD, 0));
        rd.access(pe,tv).bitField(31, 0).store(tv.temp_fps.access().bitField(31,0).load());
    }
}
