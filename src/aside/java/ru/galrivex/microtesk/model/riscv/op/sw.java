/*
 * Models the RISC-V sw store, which writes the low 32 bits of rs2 to memory at rs1 plus a
 * sign-extended 12-bit offset. Memory is addressed in 32-bit words, so action derives a word index
 * by dropping the two low address bits and uses those bits to choose how the value is split. An
 * aligned address fills one word; an unaligned one spreads the value over two adjacent words.
 * Address and index pass through the shared tmp_address and tmp_index temporaries, which action
 * overwrites.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

/** Defines sw ISA primitive.
 */

public final class sw extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd 
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sw", sw.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      // The offset is declared as a plain 12-bit field; action sign-extends it when forming the
      // address.
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs2 = 
        (X) getArgument("rs2", args);

      final X rs1 = 
        (X) getArgument("rs1", args);

      final Immediate imm = 
        (Immediate) getArgument("imm", args);

      return new sw(rs2, rs1, imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sw", instruction.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs2 = 
        (X) getArgument("rs2", args);

      final X rs1 = 
        (X) getArgument("rs1", args);

      final Immediate imm = 
        (Immediate) getArgument("imm", args);

      return new instruction(new sw(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  public sw(final X rs2, final X rs1, final Immediate imm)
  {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Renders the offset(base) form, with print_imm12 formatting the offset.
    return String.format("sw %s, %s(%s)",
      rs2.text(vars), new print_imm12(imm).text(vars), rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // The 12-bit immediate is split in two: bits 11..5 lead the string, and bits 4..0 sit between
    // funct3 010 and opcode 0100011. The rs2 and rs1 images fill the middle.
    return String.format("%7s%s%s010%5s0100011",
      imm.access().bitField(11,5).load().toString(), rs2.image(vars), rs1.image(vars), imm.access().bitField(4,0).load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem,
        final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Base plus sign-extended offset, so an imm of 0xFFF moves the address down by one.
    vars.tmp_address.access().store(
      rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load()))
    );
    // Dropping the two low address bits gives the word index, so address 0x1003 gives index 0x400
    // with offset 3.
    vars.tmp_index.access().store(
      vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))
    );
    // The two low address bits pick the split. Offset 0 writes the whole 32-bit value into word
    // index. Offsets 1, 2 and 3 join the next word's low 8, 16 or 24 bits with the current word's
    // top 24, 16 or 8 bits, always 32 bits in all. For 0x1003, bits 23..0 of word 0x401 and bits
    // 31..24 of word 0x400 are written.
    if (vars.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 0)))
      pe.MEM.access(
        vars.tmp_index.access().load()
      ).store(rs2.access(pe, vars).bitField(31,0).load());
    else
      if (vars.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 1)))
        Location.concat(new Location[]{pe.MEM.access(
          vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))
        ).bitField(7,0), pe.MEM.access(
          vars.tmp_index.access().load()
        ).bitField(31,8)}).store(rs2.access(pe, vars).bitField(31,0).load());
      else
        if (vars.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 2)))
          Location.concat(new Location[]{pe.MEM.access(
            vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))
          ).bitField(15,0), pe.MEM.access(
            vars.tmp_index.access().load()
          ).bitField(31,16)}).store(rs2.access(pe, vars).bitField(31,0).load());
        else
          Location.concat(new Location[]{pe.MEM.access(
            vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))
          ).bitField(23,0), pe.MEM.access(
            vars.tmp_index.access().load()
          ).bitField(31,24)}).store(rs2.access(pe, vars).bitField(31,0).load());
  }
}
