/*
 * Models a 64-bit load. The builder creates it from two X registers and a 12-bit unsigned
 * immediate. syntax and image render it as assembly text and as a binary string, and action runs
 * it against the processing element. action forms the byte address from rs1 plus the sign-extended
 * immediate and turns it into an index into MEM, whose cells hold 32 bits each. It then gathers
 * eight bytes from two or three neighbouring cells, chosen by the address's low two bits, passing
 * the address, index and assembled value through the shared TempVars fields tmp_address, tmp_index
 * and tmp_dword before writing the value to rd.
 */
package ru.galrivex.microtesk.model.riscv.op;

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

public final class ld extends IsaPrimitive
{
  /**
   * Declares the operand kinds and builds an ld from a map of named arguments; the shortcut
   * registered under "#root" lets the same arguments yield an ld already wrapped in instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ld", ld.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);

      return new ld(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "ld", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);

      return new instruction(new ld(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public ld(final X rd, final X rs1, final Immediate imm)
  {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    // The immediate must have exactly type CARD(12); these checks run only when assertions are
    // enabled.
    assert Type.CARD(12).equals(imm.getType());

    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    return String.format("ld %s, %s(%s)",
      rd.text(vars),
      new print_imm12(imm).text(vars),
      rs1.text(vars)
    );
  }

  @Override public String image(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    // Fields from left to right are the 12-bit immediate, rs1, funct3 011, rd and opcode 0000011,
    // each placeholder filled by the operand's own image string.
    return String.format("%12s%s011%s0000011",
      imm.access().load().toString(),
      rs1.image(vars),
      rd.image(vars)
    );
  }

  @Override public void action(final ProcessingElement pe, final TemporaryVariables tmp)
  {
    final PE proc = (PE)pe;
    final TempVars vars = (TempVars)tmp;

    vars.tmp_address.access().store(
      rs1.access(proc, vars).load().add(
      Data.signExtend(TypeDefs.XWORD, imm.access().load())));

    // Shifting right by 2 divides by four, so address 0x1006 gives cell 0x401; the low two bits,
    // here 2, then pick one of the cases below.
    vars.tmp_index.access().store(
      vars.tmp_address.access().load().shiftRight(
        Data.valueOf(TypeDefs.XWORD, 2)));

    // Bytes sit low-first within a cell, so byte offset k occupies bits 8k+7:8k; the aligned case
    // takes the high half from the next cell and the low half from this one.
    if (vars.tmp_address.access().bitField(1,0).load().equals(
        Data.valueOf(Type.CARD(2), 0)))
    {
      vars.tmp_dword.access().bitField(63,32).store(
        proc.MEM.access(
          vars.tmp_index.access().load().add(
          Data.valueOf(TypeDefs.XWORD, 1))).load());

      vars.tmp_dword.access().bitField(31,0).store(
        proc.MEM.access(vars.tmp_index.access().load()).load());
    }
    else if (vars.tmp_address.access().bitField(1,0).load().equals(
             Data.valueOf(Type.CARD(2), 1)))
    {
      // For offset 1, e.g. address 0x1001, bytes 1 to 3 of cell idx fill bits 23:0, all of cell
      // idx+1 fills 55:24, and byte 0 of cell idx+2 fills 63:56, so 24+32+8 bits make 64.
      vars.tmp_dword.access().bitField(63,56).store(
        proc.MEM.access(
          vars.tmp_index.access().load().add(
          Data.valueOf(TypeDefs.XWORD, 2))).bitField(7,0).load());

      vars.tmp_dword.access().bitField(55,24).store(
        proc.MEM.access(
          vars.tmp_index.access().load().add(
          Data.valueOf(TypeDefs.XWORD, 1))).load());

      vars.tmp_dword.access().bitField(23,0).store(
        proc.MEM.access(vars.tmp_index.access().load()).bitField(31,8).load());
    }
    else if (vars.tmp_address.access().bitField(1,0).load().equals(
             Data.valueOf(Type.CARD(2), 2)))
    {
      // Offset 2 joins 16+32+16 bits: the upper half of cell idx, all of idx+1 and the lower half
      // of idx+2, which for address 0x1006 are cells 0x401, 0x402 and 0x403.
      vars.tmp_dword.access().store(
        Location.concat(
          proc.MEM.access(
            vars.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 2))).bitField(15,0),
          proc.MEM.access(
            vars.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 1))),
          proc.MEM.access(vars.tmp_index.access().load()).bitField(31,16)));
    }
    else
    {
      // Offset 3 joins 8+32+24 bits: the top byte of cell idx, all of idx+1 and the low three
      // bytes of idx+2.
      vars.tmp_dword.access().store(
        Location.concat(
          proc.MEM.access(
            vars.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 2))).bitField(23,0),
          proc.MEM.access(
            vars.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 1))),
          proc.MEM.access(vars.tmp_index.access().load()).bitField(31,24)));
    }

    // All 64 assembled bits go to rd as they are, with no extension step.
    rd.access(proc, vars).store(vars.tmp_dword.access().load());
  }
}
