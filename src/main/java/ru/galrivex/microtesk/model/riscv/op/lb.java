/*
 * Models a load with destination rd, base register rs1 and 12-bit offset imm. action adds the
 * sign-extended imm to rs1 and stores the sum in the shared temporary tv.tmp_address. It then
 * hands that location to load_rvi together with fixed 4-bit and 1-bit immediates. syntax prints
 * the offset(base) assembler form. image builds a field string with funct3 000 and the load opcode
 * 0000011. The Info descriptor builds lb from an argument map, and its shortcut builds the same op
 * wrapped in instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

public final class lb extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Descriptor declaring the three named arguments and building lb from them.
   */
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "lb",
        lb.class,
        null
      );

      addArgument( "rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      addArgument( "rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      // imm is declared by a plain 12-bit unsigned type rather than a mode, which is why create
      // casts its entry to Immediate.
      addArgument( "imm", ru.galrivex.microtesk.model.data.Type.CARD( 12 ) );

      // Adds the wrapped-form descriptor under "#root" alongside the bare form.
      addShortcut( new Info_instruction(), new String[] { "#root" } );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rd", args );
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rs1", args );
      // The three keys read here must match the names declared above and the names the constructor
      // registers.
      final ru.galrivex.microtesk.model.Immediate imm = (ru.galrivex.microtesk.model.Immediate) getArgument( "imm", args );
      return new lb( rd, rs1, imm );
    }
  }

  /**
   * Shared descriptor for building lb by name.
   */
  public final static ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.riscv.mode.X rd;
  public final ru.galrivex.microtesk.model.riscv.mode.X rs1;
  public final ru.galrivex.microtesk.model.Immediate imm;


  public lb(
    ru.galrivex.microtesk.model.riscv.mode.X rd,
    ru.galrivex.microtesk.model.riscv.mode.X rs1,
    ru.galrivex.microtesk.model.Immediate imm ) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument( "rd", rd );
    addArgument( "rs1", rs1 );
    // Registration order and names mirror the descriptor's declarations.
    addArgument( "imm", imm );

  }

  public String syntax( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // The text order is rd, offset, then base in parentheses; print_imm12 supplies the offset text
    // from imm.
    return String.format( "lb %s, %s(%s)", rd.text( tv ), new print_imm12( imm ).text( tv ), rs1.text( tv ) );

  }

  @Override
  public String image( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Fields are concatenated as imm, rs1, funct3 000, rd, opcode 0000011. "%12s" left-pads the
    // immediate string with spaces if it is shorter than 12 characters and never truncates a
    // longer one.
    return String.format( "%12s%s000%s0000011", imm.access().load().toString(), rs1.image( tv ), rd.image( tv ) );

  }

  public void action( ru.galrivex.microtesk.model.ProcessingElement procElem, ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = (ru.galrivex.microtesk.model.riscv.PE) procElem;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // The effective address is rs1 plus imm sign-extended to XWORD width. Example: rs1 0x1000 with
    // imm 0xFFF gives 0x1000 + (-1) = 0xFFF.
    tv.tmp_address.access().store( rs1.access( pe, tv ).load().add( ru.galrivex.microtesk.model.data.Data.signExtend( ru.galrivex.microtesk.model.riscv.TypeDefs.XWORD, imm.access().load() ) ) );
    // load_rvi receives the tmp_address location, not a copy of the value, so the store above must
    // come first. The arguments here are 1 and BIT 1; lbu differs only by passing BIT 0, and ld
    // passes 8 and BIT 0.
    new load_rvi( new ru.galrivex.microtesk.model.Immediate( tv.tmp_address.access() ), rd, new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 4 ), 1 ) ), new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.riscv.TypeDefs.BIT, 1 ) ) ).execute( pe, tv );

  }

  /**
   * Nothing needs initialising; only the casts are performed.
   */
  @Override
  public void init( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

  /**
   * No decoding work; the method only casts its input.
   */
  public void decode( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

  /**
   * Shortcut descriptor: same three arguments as Info, but it reports instruction.class, since
   * create wraps the op.
   */
  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "lb",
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
      // Wraps a freshly built lb so callers get a complete instruction from one descriptor.
      return new instruction( new lb( rd, rs1, imm ) );
    }
  }
}
