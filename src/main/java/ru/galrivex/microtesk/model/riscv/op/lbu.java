/*
 * Models a load with destination rd, base rs1 and 12-bit offset imm that mirrors lb except in two
 * places. The funct3 field is 100 instead of 000, and the flag immediate passed to load_rvi is BIT
 * 0 instead of BIT 1. action computes rs1 plus the sign-extended imm into tv.tmp_address, then
 * runs load_rvi on that location. The Info descriptor builds lbu directly, and its shortcut builds
 * it inside an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

public final class lbu extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Descriptor declaring rd, rs1 and imm and building lbu from them.
   */
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "lbu",
        lbu.class,
        null
      );

      addArgument( "rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      addArgument( "rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      // A plain 12-bit unsigned type, not a mode, describes imm; create therefore casts its entry
      // to Immediate.
      addArgument( "imm", ru.galrivex.microtesk.model.data.Type.CARD( 12 ) );

      // Makes the wrapped form available under "#root" from the same arguments.
      addShortcut( new Info_instruction(), new String[] { "#root" } );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rd", args );
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rs1", args );
      // Keys must agree with the declarations above and the constructor's registrations.
      final ru.galrivex.microtesk.model.Immediate imm = (ru.galrivex.microtesk.model.Immediate) getArgument( "imm", args );
      return new lbu( rd, rs1, imm );
    }
  }

  /**
   * Shared descriptor for building lbu by name.
   */
  public final static ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.riscv.mode.X rd;
  public final ru.galrivex.microtesk.model.riscv.mode.X rs1;
  public final ru.galrivex.microtesk.model.Immediate imm;


  public lbu(
    ru.galrivex.microtesk.model.riscv.mode.X rd,
    ru.galrivex.microtesk.model.riscv.mode.X rs1,
    ru.galrivex.microtesk.model.Immediate imm ) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument( "rd", rd );
    addArgument( "rs1", rs1 );
    // Names and order match the descriptor so the instance and descriptor agree.
    addArgument( "imm", imm );

  }

  public String syntax( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Assembler form is rd, then the offset from print_imm12, then rs1 in parentheses.
    return String.format( "lbu %s, %s(%s)", rd.text( tv ), new print_imm12( imm ).text( tv ), rs1.text( tv ) );

  }

  @Override
  public String image( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Same layout as lb's encoding: imm, rs1, funct3 100, rd, opcode 0000011. "%12s" pads a short
    // immediate string with leading spaces.
    return String.format( "%12s%s100%s0000011", imm.access().load().toString(), rs1.image( tv ), rd.image( tv ) );

  }

  public void action( ru.galrivex.microtesk.model.ProcessingElement procElem, ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = (ru.galrivex.microtesk.model.riscv.PE) procElem;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // A set top bit in imm makes the offset negative: imm 0x800 becomes -2048, so rs1 0x1000
    // yields address 0x800.
    tv.tmp_address.access().store( rs1.access( pe, tv ).load().add( ru.galrivex.microtesk.model.data.Data.signExtend( ru.galrivex.microtesk.model.riscv.TypeDefs.XWORD, imm.access().load() ) ) );
    // The address must already be stored in tmp_address, which load_rvi receives as a location.
    // The arguments are 1 and BIT 0, compared with 1 and BIT 1 in lb.
    new load_rvi( new ru.galrivex.microtesk.model.Immediate( tv.tmp_address.access() ), rd, new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 4 ), 1 ) ), new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.riscv.TypeDefs.BIT, 0 ) ) ).execute( pe, tv );

  }

  /**
   * No operand needs preparing here.
   */
  @Override
  public void init( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

  /**
   * No decoding work; only the casts are performed.
   */
  public void decode( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

  /**
   * Shortcut descriptor reporting instruction.class, because create wraps the op it builds.
   */
  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "lbu",
        instruction.class,
        null
      );

      addArgument( "rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      addArgument( "rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      addArgument( "imm", ru.galrivex.microtesk.model.data.Type.CARD( 12 ) );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rd", args );
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rs1", args );
      final ru.galrivex.microtesk.model.Immediate imm = (ru.galrivex.microtesk.model.Immediate) getArgument( "imm", args );
      // The returned instruction carries an lbu built from the same three arguments.
      return new instruction( new lbu( rd, rs1, imm ) );
    }
  }
}
