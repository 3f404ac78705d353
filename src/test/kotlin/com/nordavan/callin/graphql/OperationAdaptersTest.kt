/*
 * Checks the generated Apollo adapters for two operations without any network. Requests are
 * composed into a JSON string and inspected as text, and canned response strings are parsed back
 * into typed data. Every response goes through the private parse helper, so each test differs only
 * in its JSON. The cases cover variable writing, Optional variables, an enum value the schema does
 * not list, a GraphQL error payload and a response that lacks a non-null field.
 */
package com.nordavan.callin.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import com.nordavan.callin.mutation.content.room.joinrequest.ApproveJoinRequestMutation
import com.nordavan.callin.query.content.room.RoomsQuery
import com.nordavan.callin.type.JoinRequestStatus
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationAdaptersTest {

  /**
   * Wraps the text in an okio Buffer and reads it with no custom scalar adapters, so only built-in
   * scalar types can be decoded.
   */
  private fun <D : com.apollographql.apollo3.api.Operation.Data> parse(
    operation: com.apollographql.apollo3.api.Operation<D>,
    json: String
  ) = operation.parseJsonResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

  @Test
  fun approveJoinRequestWritesItsVariableAndReadsItsResponse() {
    val mutation = ApproveJoinRequestMutation("j1")
    val request = buildJsonString { mutation.composeJsonRequest(this) }
    assertTrue(request, request.contains("\"operationName\":\"ApproveJoinRequest\""))
    // These are exact substring matches, so the request must be written compactly, with no spaces
    // around colons.
    assertTrue(request, request.contains("\"variables\":{\"joinRequestId\":\"j1\"}"))

    val response = parse(
      mutation,
      """{"data":{"approveJoinRequest":{"status":"APPROVED","id":"j1","room":{"id":"r1"}}}}"""
    )
    val approved = response.data!!.approveJoinRequest
    assertEquals(JoinRequestStatus.APPROVED, approved.status)
    assertEquals("r1", approved.room.id)
  }

  @Test
  fun optionalVariablesAreWrittenOnlyWhenPresent() {
    val request = buildJsonString { RoomsQuery(Optional.Present(5), Optional.Absent).composeJsonRequest(this) }
    // The closing brace right after 5 shows that the Absent second variable wrote no key at all,
    // not even a null.
    assertTrue(request, request.contains("\"variables\":{\"limit\":5}"))
  }

  @Test
  fun anUnknownStatusIsKeptAsUnknown() {
    val response = parse(
      ApproveJoinRequestMutation("j1"),
      """{"data":{"approveJoinRequest":{"status":"ARCHIVED","id":"j1","room":{"id":"r1"}}}}"""
    )
    // ARCHIVED is not a JoinRequestStatus case, so the adapter maps it to UNKNOWN__ instead of
    // failing.
    assertEquals(JoinRequestStatus.UNKNOWN__, response.data!!.approveJoinRequest.status)
  }

  @Test
  fun graphQlErrorsArriveWithoutData() {
    val response = parse(
      ApproveJoinRequestMutation("j1"),
      """{"data":null,"errors":[{"message":"Join request not found"}]}"""
    )
    assertNull(response.data)
    assertEquals("Join request not found", response.errors!!.single().message)
  }

  /**
   * The response lacks the non-null id, and the test expects the parse to throw
   * NullPointerException rather than return partial data.
   */
  @Test(expected = NullPointerException::class)
  fun aMissingNonNullFieldFailsTheParse() {
    parse(ApproveJoinRequestMutation("j1"), """{"data":{"approveJoinRequest":{"status":"APPROVED","room":{"id":"r1"}}}}""")
  }
}
