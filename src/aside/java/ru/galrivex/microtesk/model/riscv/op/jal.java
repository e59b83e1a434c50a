/*
 * Models jal. action saves the return address in rd and moves PC by a signed offset that imm holds
 * in two-byte units. image lays that offset out in the J-type field order. The "#root" shortcut
 * builds jal already wrapped in instruction; whenever jal changes PC, the wrapper's +4 step is
 * skipped.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_ADDR_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class jal extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
      public Info()
      {
        super(IsaPrimitiveKind.OP, "jal", jal.class, null);
        addArgument("rd", X.INFO);
        addArgument("imm", JUMP_ADDR_M2.INFO);
        addShortcut(new Info_instruction(), "#root");
      }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final X rd = (X)getArgument("rd", args);
        final IsaPrimitive imm = getArgument("imm", args);
        return new jal(rd, imm) ;
      }
    }

    /**
     * Mirrors Info's two arguments; create wraps the new jal in instruction.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
      public Info_instruction()
      {
        super(IsaPrimitiveKind.OP, "jal", instruction.class, null);
        addArgument("rd", X.INFO);
        addArgument("imm", JUMP_ADDR_M2.INFO);
       }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final X rd = (X)getArgument("rd", args);
        final IsaPrimitive imm = getArgument("imm", args);
        return new instruction(new jal(rd, imm)) ;
      }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final IsaPrimitive imm;

    public jal(final X rd, final IsaPrimitive imm)
    {
      assert X.INFO.isSupported(rd);
      assert JUMP_ADDR_M2.INFO.isSupported(imm);
      this.rd = rd;
      this.imm = imm;

      addArgument("rd", rd);
      addArgument("imm", imm);
    }

    @Override
    public String syntax(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      return String.format("jal %s, %s", rd.text(tv), imm.text(tv));
    }

    @Override
    public String image(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      // Fields follow the J-type order, not bit significance: imm bits 19, 9..0, 10 and 18..11,
      // then rd and the opcode. The offset is read from imm itself, as action reads it.
      return String.format("%1s%10s%1s%8s%s1101111", imm.access(null, tv).bitField(19, 19).load().toString(), imm.access(null, tv).bitField(9, 0).load().toString(), imm.access(null, tv).bitField(10, 10).load().toString(), imm.access(null, tv).bitField(18, 11).load().toString(), rd.image(tv));
    }

    @Override
    public void action(final ProcessingElement proc, final TemporaryVariables temp)
    {
      final PE pe = (PE) proc;
      final TempVars tv = (TempVars) temp;

        // The link is written before PC moves, so it is based on this instruction's own address:
        // with PC 0x1000, rd receives 0x1004.
        rd.access(pe,tv).store(pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD,4)));

        // imm is sign-extended to XWORD and shifted left by one. From PC 0x1000, imm 0x10 adds
        // 0x20 and gives 0x1020, while a negative imm jumps backwards.
        pe.PC.access().store(pe.PC.access().load().add(Data.signExtend(TypeDefs.XWORD,imm.access(pe,tv).load()).shiftLeft(Data.valueOf(TypeDefs.XWORD,1))));
    }
}
