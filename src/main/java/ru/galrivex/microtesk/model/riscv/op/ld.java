/*
 * Models a load with destination rd, base rs1 and 12-bit offset imm, shaped like lb and lbu. Its
 * funct3 field is 011, and action passes 8 and BIT 0 to load_rvi. action first stores rs1 plus the
 * sign-extended imm into the shared tv.tmp_address, then executes load_rvi against that location.
 * syntax gives the offset(base) text and image the field string. Info builds ld directly, and its
 * "#root" shortcut builds it inside an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

public final class ld extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Descriptor declaring the three arguments and building ld from a name-keyed map.
   */
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "ld",
        ld.class,
        null
      );

      addArgument( "rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      addArgument( "rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      // imm's declared type is a 12-bit unsigned value, so create expects an Immediate under this
      // key.
      addArgument( "imm", ru.galrivex.microtesk.model.data.Type.CARD( 12 ) );

      // Registers the wrapped variant so ld can also be produced as a full instruction.
      addShortcut( new Info_instruction(), new String[] { "#root" } );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rd", args );
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rs1", args );
      // The cast assumes the "imm" entry is an Immediate, as the declaration above implies.
      final ru.galrivex.microtesk.model.Immediate imm = (ru.galrivex.microtesk.model.Immediate) getArgument( "imm", args );
      return new ld( rd, rs1, imm );
    }
  }

  /**
   * Shared descriptor for building ld by name.
   */
  public final static ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.riscv.mode.X rd;
  public final ru.galrivex.microtesk.model.riscv.mode.X rs1;
  public final ru.galrivex.microtesk.model.Immediate imm;


  public ld(
    ru.galrivex.microtesk.model.riscv.mode.X rd,
    ru.galrivex.microtesk.model.riscv.mode.X rs1,
    ru.galrivex.microtesk.model.Immediate imm ) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument( "rd", rd );
    addArgument( "rs1", rs1 );
    // Registered names match the descriptor's, so argument lookups by name line up.
    addArgument( "imm", imm );

  }

  public String syntax( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Prints rd, the offset from print_imm12, and rs1 in parentheses.
    return String.format( "ld %s, %s(%s)", rd.text( tv ), new print_imm12( imm ).text( tv ), rs1.text( tv ) );

  }

  @Override
  public String image( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Fields run imm, rs1, funct3 011, rd, opcode 0000011; "%12s" left-pads a short immediate
    // string with spaces.
    return String.format( "%12s%s011%s0000011", imm.access().load().toString(), rs1.image( tv ), rd.image( tv ) );

  }

  public void action( ru.galrivex.microtesk.model.ProcessingElement procElem, ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = (ru.galrivex.microtesk.model.riscv.PE) procElem;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Example: rs1 0x2000 with imm 0x010 gives address 0x2010, and the positive offset is
    // unchanged by sign extension.
    tv.tmp_address.access().store( rs1.access( pe, tv ).load().add( ru.galrivex.microtesk.model.data.Data.signExtend( ru.galrivex.microtesk.model.riscv.TypeDefs.XWORD, imm.access().load() ) ) );
    // load_rvi reads the address from the tmp_address location written just above. The 4-bit
    // argument is 8, which fits its range of 0 to 15, and the flag is BIT 0.
    new load_rvi( new ru.galrivex.microtesk.model.Immediate( tv.tmp_address.access() ), rd, new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 4 ), 8 ) ), new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.riscv.TypeDefs.BIT, 0 ) ) ).execute( pe, tv );

  }

  /**
   * ld holds no operand that needs initialising.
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
   * Shortcut descriptor: same arguments as Info, reporting instruction.class because create wraps
   * the op.
   */
  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "ld",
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
      // Callers of the shortcut receive ld already wrapped in an instruction.
      return new instruction( new ld( rd, rs1, imm ) );
    }
  }
}
