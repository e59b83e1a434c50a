/*
 * Models fsw. action forms an address from rs1 plus the sign-extended 12-bit imm and passes it,
 * with the low 32 bits of rs2, to a store_data operation. syntax and image give the assembly text
 * and the S-type encoding. imm is a bare 12-bit Immediate rather than a mode, so Info declares it
 * by type and create casts it to Immediate. fsw_global builds its low step this way. The "#root"
 * shortcut returns the store wrapped in instruction.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsw extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
      public Info()
      {
        super(IsaPrimitiveKind.OP, "fsw", fsw.class, null);
        addArgument("rs2", F.INFO);
        addArgument("rs1", X.INFO);
        addArgument("imm", Type.CARD(12));
        addShortcut(new Info_instruction(), "#root");
      }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F rs2 = (F)getArgument("rs2", args);
        final X rs1 = (X)getArgument("rs1", args);
        final Immediate imm = (Immediate)getArgument("imm", args);
        return new fsw(rs2, rs1, imm) ;
      }
    }

    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
      public Info_instruction()
      {
        super(IsaPrimitiveKind.OP, "fsw", instruction.class, null);
        addArgument("rs2", F.INFO);
        addArgument("rs1", X.INFO);
        addArgument("imm", Type.CARD(12));
       }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F rs2 = (F)getArgument("rs2", args);
        final X rs1 = (X)getArgument("rs1", args);
        final Immediate imm = (Immediate)getArgument("imm", args);
        return new instruction(new fsw(rs2, rs1, imm)) ;
      }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final F rs2;
    public final X rs1;
    public final Immediate imm;

    public fsw(final F rs2, final X rs1, final Immediate imm)
    {
      assert F.INFO.isSupported(rs2);
      assert X.INFO.isSupported(rs1);
      // With assertions enabled, an Immediate of any other width fails this check. fsw_global
      // passes exactly bits 11..0.
      assert Type.CARD(12).equals(imm.getType());
      this.rs2 = rs2;
      this.rs1 = rs1;
      this.imm = imm;

      addArgument("rs2", rs2);
      addArgument("rs1", rs1);
      addArgument("imm", imm);
    }

    @Override
    public String syntax(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      // The offset prints as its unsigned 12-bit value, so imm 0xFFC shows as 0xffc even though
      // action treats it as -4.
      return String.format("fsw %s, 0x%x(%s)", rs2.text(tv), imm.access().load().bigIntegerValue(false), rs1.text(tv));
    }

    @Override
    public String image(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      // Uses the S-type layout: imm bits 11..5, rs2, rs1, funct3 010, imm bits 4..0, then the
      // opcode.
      return String.format("%7s%5s%5s010%5s0100111", imm.access().bitField(11, 5).load().toString(), rs2.image(tv), rs1.image(tv), imm.access().bitField(4, 0).load().toString());
    }

    @Override
    public void action(final ProcessingElement proc, final TemporaryVariables temp)
    {
      final PE pe = (PE) proc;
      final TempVars tv = (TempVars) temp;

        // The address is staged in tv.tmp_address. With rs1 at 0x1000 and imm 0xFFC, it is 0x1000
        // - 4 = 0xFFC.
        tv.tmp_address.access().store((rs1.access(pe,tv).load().add((Data.signExtend(TypeDefs.XWORD,imm.access().load())))));
        // Bits 31..0 of rs2 are zero-extended to DWORD and passed to store_data, together with the
        // 4-bit constant 4 and the staged address.
        new store_data(new Immediate((Data.valueOf(Type.CARD(4),4))),new Immediate(tv.tmp_address.access()),new Immediate(Data.zeroExtend(TypeDefs.DWORD,rs2.access(pe,tv).bitField(31,0).load()))).execute(pe,tv);
    }
}
